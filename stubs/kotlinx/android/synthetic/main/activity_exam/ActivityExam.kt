// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for
// layout activity_exam (that plugin is gone from current Kotlin): one findViewById per id.
package kotlinx.android.synthetic.main.activity_exam

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.exam.self.xfive.R

/**
 * Looked up on every access; the plugin caches views per activity.
 */
val Activity.qtv_num: TextView get() = findViewById(R.id.qtv_num)!!
val Activity.qtv_collection: TextView get() = findViewById(R.id.qtv_collection)!!
val Activity.tv_empty: View get() = findViewById(R.id.tv_empty)!!
val Activity.rightButton: View get() = findViewById(R.id.rightButton)!!
val Activity.prev_right: View get() = findViewById(R.id.prev_right)!!
val Activity.tv_top: TextView get() = findViewById(R.id.tv_top)!!
val Activity.recycler_exam: RecyclerView get() = findViewById(R.id.recycler_exam)!!
val Activity.back_btn: View get() = findViewById(R.id.back_btn)!!
val Activity.tv_correct: TextView get() = findViewById(R.id.tv_correct)!!
val Activity.tv_wrong: TextView get() = findViewById(R.id.tv_wrong)!!
val Activity.ad_frame_layout: ViewGroup get() = findViewById(R.id.ad_frame_layout)!!
val Activity.ad_container: ViewGroup get() = findViewById(R.id.ad_container)!!
