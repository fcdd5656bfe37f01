/*
 * Shows the category list as a plain column of text rows, rebuilt from the view model's state
 * after every action. Each row dispatches its action, and dispatch passes it to the view model and
 * redraws, so state changes take effect only through dispatch. render also plays looping
 * background music and shows or closes the state's dialog, each skipping work when the value is
 * unchanged.
 */
package jp.co.renmeto.quiz_kit.view.menu.categorylist.screen

import android.app.AlertDialog
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.entity.Dialog
import jp.co.renmeto.quiz_kit.model.study.Subject
import jp.co.renmeto.quiz_kit.model.usecase.HouseAdUseCase
import jp.co.renmeto.quiz_kit.view.common.activity.GearMenuDialog
import jp.co.renmeto.quiz_kit.view.common.activity.GearMenuHost

/**
 * The launcher: the subject's category list. It is in gear menu mode while it is the app's top
 * screen.
 */
class CategoryListActivity : FragmentActivity(), GearMenuHost {
    lateinit var viewModel: CategoryListViewModel
        private set
    private lateinit var titleView: TextView
    private lateinit var rows: LinearLayout
    /**
     * shownDialog and bgmResId remember what render last applied, so an unchanged state neither
     * reopens the dialog nor restarts the music.
     */
    private var shownDialog: Dialog? = null
    private var alert: AlertDialog? = null
    private var bgmResId: Int? = null
    private var bgm: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this).apply { textSize = 20f }
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleView)
                addView(rows)
            })
        })
        val subject = Subject.load(this)
        viewModel = CategoryListViewModel(
            subject = subject,
            htmlMenuContents = subject.htmlMenuContents,
            router = CategoryListNavigator(this),
            adUseCase = HouseAdUseCase(this),
            view = titleView,
        )
        render()
    }

    override fun onResume() {
        super.onResume()
        dispatch(CategoryListAction.Refresh)
    }

    override fun onPause() {
        super.onPause()
        // Passing null releases the player, so the music stops while the screen is in the
        // background; the Refresh in onResume starts it again if the state still names a track.
        playBgm(null)
    }

    @Deprecated("Back also reaches the view model on platforms that still call it.")
    override fun onBackPressed() = dispatch(CategoryListAction.BackPressed)

    override fun isGearMenuMode(): Boolean = isTaskRoot

    override fun createGearMenuDialog(): DialogFragment = GearMenuDialog()

    fun dispatch(action: CategoryListAction) {
        viewModel.dispatch(action)
        render()
    }

    private fun render() {
        val state = viewModel.getState().value
        titleView.text = state.title.text
        background(state.background)
        // All rows are removed and rebuilt, so the rows and their listeners always match the
        // current state; the cost grows with the number of cells.
        rows.removeAllViews()
        // Row order on screen is sound, menu, HTML pages, gallery, quiz categories, billing, then
        // ad banners; reordering these lines changes that order.
        state.soundCells.forEach { addRow(getString(R.string.qk_sound), it.icon, null, CategoryListAction.SoundToggle(it.index)) }
        state.menuCells.forEach { addRow(it, CategoryListAction.MenuItemClick(it.index)) }
        state.htmlCells.forEach { addRow(it, CategoryListAction.HtmlMenuClick(it.index)) }
        state.galleryCells.forEach { addRow(it, CategoryListAction.GalleryCategoryClick(it.index)) }
        state.quizCategoryCells.forEach {
            addRow("${it.title.text}  ${it.description.text}", null, it.background, CategoryListAction.QuizCategoryClick(it.index))
        }
        state.billingCell?.let { addRow(it, CategoryListAction.BillingClick(it.index)) }
        // Null banner cells are dropped, and each remaining row sends its cell's own index field,
        // not its position in the list.
        state.adBannerCells.filterNotNull().forEach { addRow(it, CategoryListAction.AdBannerClick(it.index)) }
        playBgm(state.bgmResId)
        showDialog(state.dialog)
    }

    private fun background(resId: Int) = window.decorView.setBackgroundResource(resId)

    private fun addRow(cell: CategoryListState.CellItem, action: CategoryListAction) =
        addRow(cell.title.text, cell.icon, cell.background, action)

    private fun addRow(text: String, icon: Int?, background: Int?, action: CategoryListAction) {
        rows.addView(TextView(this).apply {
            this.text = text
            textSize = 16f
            setPadding(24, 24, 24, 24)
            icon?.let { setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
            background?.let { setBackgroundResource(it) }
            setOnClickListener { dispatch(action) }
        })
    }

    private fun playBgm(resId: Int?) {
        // The same id, including null twice, means there is nothing to do, so a playing track is
        // not restarted on each render.
        if (resId == bgmResId) return
        // The old player is released before the new one is made; MediaPlayer.create returns null
        // if the resource cannot be played, which leaves no music.
        bgm?.release()
        bgmResId = resId
        bgm = resId?.let { MediaPlayer.create(this, it) }?.apply {
            isLooping = true
            start()
        }
    }

    private fun showDialog(dialog: Dialog?) {
        // This is data class equality, and action lambdas compare by identity, so a dialog rebuilt
        // with new lambdas counts as new and is shown again.
        if (dialog == shownDialog) return
        shownDialog = dialog
        alert?.dismiss()
        alert = dialog?.let {
            AlertDialog.Builder(this).apply {
                setTitle(it.title)
                setMessage(listOfNotNull(it.message, it.description).joinToString("\n"))
                it.iconResId?.let(::setIcon)
                it.actions.forEachIndexed { index, action ->
                    val click = { _: android.content.DialogInterface, _: Int -> dispatch(CategoryListAction.DialogActionClick(index)) }
                    // Index 0 takes the positive slot, 1 the negative and every later action the
                    // neutral one; a click sends only the action's index to the view model.
                    when (index) {
                        0 -> setPositiveButton(action.title, click)
                        1 -> setNegativeButton(action.title, click)
                        else -> setNeutralButton(action.title, click)
                    }
                }
                // Cancelling with back or a tap outside sends ClearDialog instead of a button
                // index.
                setOnCancelListener { dispatch(CategoryListAction.ClearDialog) }
            }.show()
        }
    }
}
