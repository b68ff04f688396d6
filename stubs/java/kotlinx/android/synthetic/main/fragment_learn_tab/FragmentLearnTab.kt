// Stand-in for the views kotlin-android-extensions generates for layout fragment_learn_tab: the ones
// LearnTabFragment reads, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_learn_tab

import android.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import com.cyvofen.client.teenage.R

val Fragment.avatar: ImageView
    get() = view!!.findViewById(R.id.avatar) as ImageView

val Fragment.nick: TextView
    get() = view!!.findViewById(R.id.nick) as TextView

val Fragment.finished_courses: TextView
    get() = view!!.findViewById(R.id.finished_courses) as TextView

val Fragment.persistent_days: TextView
    get() = view!!.findViewById(R.id.persistent_days) as TextView

val Fragment.head_img: ImageView
    get() = view!!.findViewById(R.id.head_img) as ImageView
