/*
 * Shows exam questions one per page in a horizontal, snapping RecyclerView, with a question
 * counter, a favorite toggle, previous and next buttons and a bottom answer-sheet grid for jumping
 * to any question. The integer "Type" extra selects the title, the expected total count, the
 * ExamDao query and whether loading runs on a background thread. positionData is the one channel
 * for position changes: the scroll listener, the buttons, the answer sheet and favorite removal
 * all write to it. Its observer updates the counter and favorite icon, scrolls the list and asks
 * loadData for more when near the end. For types 7 and 8, setupListeners runs only after the
 * background load has filled the adapter; for other types, initView calls it directly.
 */
package com.exam.self.xfive.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.exam.self.xfive.R
import com.exam.self.xfive.adapter.AnswerSheetAdapter
import com.exam.self.xfive.adapter.ExamAdapter
import com.exam.self.xfive.base.BaseAdActivity
import com.exam.self.xfive.data.ExamDao
import com.exam.self.xfive.entity.ExamModel
import com.exam.self.xfive.entity.RefreshEvent
import kotlinx.android.synthetic.main.activity_exam.*
import kotlinx.android.synthetic.main.dialog_answer_sheet.*
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

@SuppressLint("SetTextI18n")
class ExamActivity : BaseAdActivity() {
    /**
     * Holds the questions loaded so far; its itemCount grows batch by batch while totalCount is
     * the full expected count.
     */
    private lateinit var adapter: ExamAdapter
    /**
     * Horizontal manager; the scroll listener reads the first visible position from it.
     */
    private lateinit var layoutManager: LinearLayoutManager

    //    1：科目练习
    //    2：章节练习
    //    3：随机练习
    //    4：开始练习
    //    5：模拟考试
    //    6：每日一练
    //    7：错题合集
    //    8：收藏
    private var practiceType: Int = 4
    //章节 这个和type有关系
    private var level: Int = 1
    /**
     * Only used as the page argument of the logging query in initView.
     */
    private var page: Int = 0
    /**
     * Taken from the "title" extra; for type 9 it is also the search term for counting and
     * searching.
     */
    private var keyword: String = ""
    private var subject: String? = null
    /**
     * -1 means no start position; otherwise it comes from the "pos" extra and is used up by the
     * first showAnswerSheet call.
     */
    private var initialPosition: Int = -1
    private lateinit var title: String
    private var examList: List<ExamModel>? = null
    private val positionData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Built lazily and reused; set back to null when a favorite is removed, so the next open
     * builds a sheet over the changed data.
     */
    private var answerSheetDialog: Dialog? = null
    /**
     * Mirrors the last position the observer accepted; the previous and next buttons step from it.
     */
    private var currentPosition = 0
    private var totalCount = 0

    // 滚动监听器
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        // Reports only when scrolling is idle, after the snap has settled, so each page change is
        // posted once and not on every frame.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // NO_POSITION is returned when no item is laid out, such as an empty list.
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
                positionData.setValue(firstVisibleItemPosition)
            }
        }
    }

    // type到标题的映射
    private fun getTitleForType(): String = when (practiceType) {
        1 -> "科目练习"
        2 -> "章节练习"
        3 -> "随机练习"
        4 -> "开始练习"
        5 -> "模拟考试"
        6 -> "每日一练"
        7 -> "错题合集"
        8 -> "收藏"
        else -> ""
    }

    /**
     * Counts come from ExamDao for types 1, 4, 7, 8 and 9, and are fixed sizes for 2, 3, 5 and 6;
     * any other type keeps the current value, which starts at 0.
     */
    private fun initTotalCount() {
        totalCount = when (practiceType) {
            1 -> ExamDao.countBySubjectAndType(1, 1, subject)
            2 -> 50
            3, 6 -> 20
            4 -> ExamDao.countByLevel(level)
            5 -> 100
            7 -> ExamDao.countWrongQuestions()
            8 -> ExamDao.countFavorites()
            9 -> ExamDao.countExamsByTitle(keyword)
            else -> totalCount
        }
        qtv_num.text = if (totalCount > 0) "${1}/$totalCount" else "0/0"
    }

    /**
     * Wires the favorite and counter buttons only when there is something to show; otherwise it
     * reveals the empty view and leaves them inert.
     */
    private fun setupListeners() {
        // 空状态处理
        if (totalCount > 0) {
            positionData.setValue(0)
            qtv_collection.setOnClickListener {
                val currentPos = positionData.value ?: 0
                // Uses the observed position rather than currentPosition, so it acts on the page
                // the user last settled on.
                val model = adapter.getItem(currentPos)
                ExamDao.toggleFavorite(model)
                updateFavoriteIcon(model.getFavorite() == 1)
                // In the favorites list, unfavoriting removes the question. Example: removing
                // position 4 of 5 leaves 4 items, so 4 >= 4 and position 3 is posted. Removing the
                // only item posts -1, which the observer ignores.
                if (practiceType == 8){
                    adapter.removeAt(currentPos)
                    answerSheetDialog = null
                    totalCount--
                    qtv_collection.isEnabled = totalCount > 0
                    if (!qtv_collection.isEnabled) {
                        tv_empty.visibility = View.VISIBLE
                        qtv_num.isEnabled = false
                        qtv_num.text = "0/0"
                    }
                    positionData.setValue(if (currentPos >= adapter.itemCount) currentPos - 1 else currentPos)
                } else {
                    // Rebinds the row in place so it redraws with the new favorite state.
                    adapter.setData(currentPos, model)
                }
            }
            // "0/0" marks an empty list, so no answer sheet is offered.
            qtv_num.setOnClickListener { if (qtv_num.text.toString() != "0/0") showAnswerSheet() }
            // With a start position from the intent, this first call only scrolls to it.
            if (initialPosition != -1) showAnswerSheet()
        } else {
            tv_empty.visibility = View.VISIBLE
        }
    }

    /**
     * Appends the next batch for the current type. Types 1 and 4 page by itemCount / 20; with 40
     * items loaded, page 2 is fetched. The other types take a whole set in one call. initView
     * calls this once, and the observer calls it again near the end of the list.
     */
    private fun loadData() {
        when(practiceType) {
            1 -> {
                examList = ExamDao.queryExamsBySubject(1, 1, adapter.itemCount / 20, subject)
                adapter.setShowAnswer(true)
                examList?.let { adapter.addData(it) }
            }
            2 -> {
                examList = ExamDao.queryRandomExamSet(level)
                adapter.setShowAnswer(true)
                examList?.let{adapter.addData(it)}
            }
            3 -> {
                examList = ExamDao.queryRandomExams(level)
                adapter.setShowAnswer(true)
                examList?.let{adapter.addData(it)}
            }
            4 -> {
                examList = ExamDao.queryExamsByLevelPage(level, adapter.itemCount / 20)
                adapter.setShowAnswer(true)
                examList?.let{adapter.addData(it)}
            }
            5 -> {
                examList = ExamDao.queryRandomMockExam(level)
                adapter.setShowAnswer(true)
                examList?.let{adapter.addData(it)}
            }
            6 -> {
                examList = ExamDao.queryDailyExams(level)
                adapter.setShowAnswer(true)
                examList?.let{adapter.addData(it)}
            }
            7 -> {
                // Types 7 and 8 query off the main thread, then append and call setupListeners on
                // the UI thread, so the listeners see a filled adapter.
                showLoading("加载中...")
                thread {
                    examList = ExamDao.queryWrongQuestions()
                    runOnUiThread {
                        hideLoading()
                        examList?.let { adapter.addData(it) }
                        setupListeners()

                    }
                }
            }
            8 -> {
                showLoading("加载中...")
                thread {
                    examList = ExamDao.queryFavorites()
                    runOnUiThread {
                        hideLoading()
                        examList?.let { adapter.addData(it) }
                        setupListeners()
                    }
                }
            }
            9 -> {
                showLoading("加载中...")
                thread {
                    val data = ExamDao.searchExamsByTitle(keyword)
                    runOnUiThread {
                        hideLoading()
                        adapter.addData(data)
                        // Posts 0 again once results are in the adapter, because the observer
                        // drops any position outside the loaded range.
                        positionData.setValue(0)
                    }
                }
            }
        }
        // Each loadData call reassigns these listeners; a view keeps only the last one, so a click
        // still steps once.
        rightButton.setOnClickListener {
            if (currentPosition < adapter.itemCount - 1) {
                positionData.setValue(++currentPosition)
            } else {
                showTip(tv_top, "已经是最后一题")
            }
        }
        prev_right.setOnClickListener {
            if (currentPosition > 0) {
                positionData.setValue(--currentPosition)
            } else {
                showTip(tv_top, "已经是第一题")
            }
        }
    }


    // 收藏图标更新
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // intrinsic minimum size first; with no bounds set, nothing would be drawn.
        val drawable = ContextCompat.getDrawable(this, if (isFavorite) {
            R.mipmap.ic_collection_sel
        }else{
            R.mipmap.ic_collection_nor
        })?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        qtv_collection.setCompoundDrawables(drawable, null, null, null)
    }

    private fun showAnswerSheet() {
        // With a start position from the intent, the first call only scrolls there. The position
        // is then cleared, so later calls open the dialog.
        if(initialPosition!=-1){
            currentPosition = initialPosition
            initialPosition = -1
            recycler_exam.scrollToPosition(currentPosition)
            positionData.setValue(currentPosition)
            return
        }
        if (answerSheetDialog == null) {
            // Built once; the grid has 6 columns, and showNumbers receives totalCount, so the
            // sheet is sized by the full total and not just the loaded items.
            answerSheetDialog = Dialog(context, R.style.bottom_dialog_full).apply {
                setContentView(R.layout.dialog_answer_sheet)
                // Replaces the answerSheetAdapter field, so onAnswer updates the adapter this
                // dialog shows.
                answerSheetAdapter = AnswerSheetAdapter(adapter.data).apply {
                    setOnItemClickListener(AnswerSheetClickListener())
                }
                recycler_answer_sheet.layoutManager = GridLayoutManager(this@ExamActivity, 6)
                recycler_answer_sheet.adapter = answerSheetAdapter
                answerSheetAdapter.showNumbers(totalCount)
                window?.apply {
                    setGravity(Gravity.BOTTOM)
                    setWindowAnimations(R.style.bottom_dialog_animation)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        if (answerSheetDialog?.isShowing == false) answerSheetDialog?.show()
    }

    /**
     * The starters put the extras "Type", "title", "pos", "sub" and "level", which initView reads
     * back.
     */
    companion object {
        fun start(context: Context?, type: Int, title: String) {
            context?.startActivity<ExamActivity>("Type" to type, "title" to title)
        }

        fun startWithType(context: Context?, type: Int) {
            context?.startActivity<ExamActivity>("Type" to type)
        }

        fun startAtPosition(context: Context?, type: Int, pos: Int) {
            context?.startActivity<ExamActivity>("Type" to type, "pos" to pos)
        }

        fun startWithSubject(context: Context?, type: Int, sub: String) {
            context?.startActivity<ExamActivity>("Type" to type, "sub" to sub)
        }

        /**
         * Returns the Intent instead of starting it, leaving the caller to choose how to launch
         * it.
         */
        fun createIntent(context: Context?, type: Int, level: Int, title: String): Intent {
            return Intent(context, ExamActivity::class.java).apply {
                putExtra("Type", type)
                putExtra("level", level)
                putExtra("title", title)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_exam

    override fun initView() {
        // Posts a RefreshEvent before finishing, so subscribers can reload.
        back_btn.setOnClickListener {
            org.greenrobot.eventbus.EventBus.getDefault().post(RefreshEvent())
            finish()
        }
        practiceType = intent.getIntExtra("Type", practiceType)
        initialPosition = intent.getIntExtra("pos", -1)
        subject = intent.getStringExtra("sub")
        // A missing extra becomes the string "null" here, which is why the next check also rejects
        // "null".
        keyword = intent.getStringExtra("title").toString()
        title = if (keyword.isNotEmpty() && keyword != "null") {
            keyword
        } else {
            getTitleForType()
        }
        tv_top.text = title
        // A subject from the "sub" extra replaces the title text shown.
        if (!subject.isNullOrEmpty()) {
            tv_top.text = subject
        }
        level = intent.getIntExtra("level", 1)
        // Runs before the adapter exists; it only uses ExamDao and qtv_num.
        initTotalCount()

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = ExamAdapter()
        adapter.setAnswerListener(object :ExamAdapter.AnswerListener{
            // Marks the question as practised, pushes the adapter's data to the answer sheet and
            // shows the running right and wrong counts; in type 4 it also sets RESULT_OK for the
            // caller.
            override fun onAnswer(correct: Int, wrong: Int, index: Int) {
                if (practiceType == 4){
                    setResult(Activity.RESULT_OK)
                }
                adapter.getItem(index).setPracticeTimes(1)
                getAnswerSheetAdapter().setItems(adapter.data)
                tv_correct.text = correct.toString()
                tv_wrong.text = wrong.toString()
            }
        })
        recycler_exam.layoutManager = layoutManager
        (recycler_exam.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_exam.adapter = adapter

        recycler_exam.addOnScrollListener(createScrollListener())
        // Snaps so that one question fills the screen per page.
        PagerSnapHelper().attachToRecyclerView(recycler_exam)
        loadData()

        positionData.observe(this) { position ->
            if (position !in 0 until adapter.itemCount) return@observe
            currentPosition = position
            qtv_num.text = "${position + 1}/$totalCount"
            recycler_exam.scrollToPosition(position)
            adapter.getItem(position).let { model ->
                updateFavoriteIcon(model.getFavorite() == 1)
            }
            // 加载更多数据
            if (position == adapter.itemCount - 1 ||
                (position == adapter.itemCount - 2)) {
                if(adapter.itemCount < totalCount) {
                    loadData()
                }
            }

        }
        // 错题和收藏在异步加载完成后再设置
        if (practiceType != 7 && practiceType != 8) setupListeners()
        Log.d("TAG", "data:${ExamDao.queryExamsByLevelPage(level, page).size}")
        // 初始化广告
        showAds(ad_frame_layout, ad_container)
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Starts empty, so onAnswer can call setItems before the dialog has ever been opened.
     */
    private var answerSheetAdapter = AnswerSheetAdapter(ArrayList())

    fun getAnswerSheetAdapter(): AnswerSheetAdapter = answerSheetAdapter

    /**
     * Jumps to the tapped question, loading the missing batches first when it lies beyond the
     * loaded items.
     */
    private inner class AnswerSheetClickListener : OnItemClickListener {
        override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (answerSheetDialog?.isShowing == true) {
                answerSheetDialog?.cancel()
            }
            val currentPos = positionData.value ?: 0

            // Tapping the current question only closes the sheet.
            if (currentPos == position) return

            val validItemCount = adapter.itemCount
            when {
                position < validItemCount -> {
                    currentPosition = position
                    recycler_exam.scrollToPosition(currentPosition)
                    positionData.setValue(currentPosition)
                }
                else -> {
                    showLoading("加载中...")
                    thread {
                        // 需要加载的数量，向上取整到20的倍数
                        var loadCount = position + 1 - validItemCount
                        val remainder = loadCount % 20
                        if (remainder != 0) {
                            loadCount += 20 - remainder
                        }
                        val examList = arrayListOf<ExamModel>()
                        // Only types 1, 2 and 4 fetch here; for other types the list stays empty
                        // and the jump-failed tip is shown.
                        when (practiceType) {
                            1 -> for (page in validItemCount / 20 until (validItemCount + loadCount) / 20) examList.addAll(ExamDao.queryExamsBySubject(1, 1, page, subject))
                            2 -> examList.addAll(ExamDao.queryExamsByTypePage(level, 0, loadCount, validItemCount))
                            4 -> examList.addAll(ExamDao.queryExamsPage(level, loadCount, validItemCount))
                        }
                        runOnUiThread {
                            hideLoading()
                            if (examList.isNotEmpty()) {
                                adapter.addData(examList)
                            }
                            // Checks again after loading, since the query may return fewer items
                            // than asked for.
                            if (position < adapter.itemCount) {
                                currentPosition = position
                                recycler_exam.scrollToPosition(currentPosition)
                                positionData.setValue(position)
                            } else {
                                showTip(tv_top, "跳转失败")
                            }
                        }
                    }

                }
            }
        }
    }
}
