/*
 * Tag and name values for page and entry events. TeenageApp uses APP_LAUNCH as both the tag and
 * the name, so EventSaver can fold launches into the newest row with that tag.
 */
package com.cyvofen.client.teenage.stats;

public class PageEvents {

    public static final String APP_LAUNCH = "app_launch";

    // entries
    public static final String ENTER_WORD_DOWN = "enter_word_down";

    public static final String ENTER_PHRASE_DOWN = "enter_phrase_down";

    public static final String ENTER_TENSE_LINK = "enter_tense_link";

    public static final String ENTER_COURSE = "enter_course";

    public static final String DOWNLOAD_COURSE = "download_course";

    public static final String ENTER_UNIT_LECTURE = "enter_unit_lecture";

    public static final String ENTER_UNIT_QUIZ = "enter_unit_quiz";

    public static final String EXIT_UNIT_LECTURE = "exit_unit_lecture";

    // quiz
    public static final String GRAMMAR_QUIZ_FAILED = "grammar_quiz_failed";
}
