/*
 * Holds one vocabulary entry read from JSON. word and accent use their field names as keys, while
 * audioWord and meanWord use the snake_case keys given in their annotations.
 */
package com.cyvofen.client.teenage.database.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class WordListItem {

    @JsonField
    public String word;
    @JsonField
    public String accent;
    @JsonField(name = "audio_word")
    public String audioWord;
    @JsonField(name = "mean_word")
    public String meanWord;
}
