/*
 * Shows the challenge tab with three game entries. A tap on any of them logs a click event tagged
 * with that game and opens QuizActivity with the game's address in the extra_url extra.
 * onCreateView registers the fragment itself as the click listener, so onClick must handle every
 * id wired there.
 */
package com.cyvofen.client.teenage.fragment

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.activity.QuizActivity
import com.cyvofen.client.teenage.stats.EventLogger
import com.cyvofen.client.teenage.merge.CountMerger

class ChallengeTabFragment : Fragment(), View.OnClickListener
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = inflater.inflate(R.layout.fragment_challenge_tab, container, false)

        rootView.findViewById<View>(R.id.word_down).setOnClickListener(this)
        rootView.findViewById<View>(R.id.phrase_down).setOnClickListener(this)
        rootView.findViewById<View>(R.id.tense_link).setOnClickListener(this)

        return rootView
    }

    // Each call sends one click event whose tag and name parameter are the same string, with a
    // count of 1 and CountMerger.INSTANCE as its merger.
    private fun stat(tag: String)
    {
        EventLogger.newClickEvent()
                .setAction("btn_click")
                .setTag(tag)
                .addParam("name", tag)
                .addParam("count", 1)
                .setMerger(CountMerger.INSTANCE)
                .send()
    }

    override fun onClick(v: View)
    {
        var target: String? = null
        when (v.id)
        {
            R.id.word_down -> {
                target = "http://x.teenquiz.example/teenager/down_game/word"
                stat("enter_word_down")
            }
            R.id.phrase_down -> {
                target = "http://x.teenquiz.example/teenager/down_game/phrase"
                stat("enter_phrase_down")
            }
            R.id.tense_link -> {
                target = "http://x.teenquiz.example/teenager/tense_link_game"
                stat("enter_tense_link")
            }
        }

        // A view whose id is not listed above leaves target null, so nothing is logged and no
        // activity starts.
        if (target != null)
        {
            val intent = Intent(v.context, QuizActivity::class.java)
            intent.putExtra("extra_url", target)
            v.context.startActivity(intent)
        }
    }
}
