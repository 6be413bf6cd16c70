// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for
// layout dialog_answer_sheet (that plugin is gone from current Kotlin): one findViewById per id.
package kotlinx.android.synthetic.main.dialog_answer_sheet

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.exam.self.xfive.R

val Dialog.recycler_answer_sheet: RecyclerView get() = findViewById(R.id.recycler_answer_sheet)!!
