/*
 * Shows one identification post. It loads the post's detail from the API, puts the owner's avatar
 * and name in the toolbar, shows the post images, title and date, lists up to five proposed
 * species as rows that users vote on, and pages the post's comments. The species list is kept in
 * infoBar.tag, and each inflated child of infoBar is the row for the list entry at the same index,
 * so every voting path updates the list, the matching row and then updateSupport. The comment
 * count is kept in titleText.tag and the identify button's state in navBar.textView.tag.
 * loadIdentifyDetail does the one-time view setup only on its first successful run, while the
 * recycler has no adapter; later runs, such as after login, only rebuild the species rows and the
 * button state.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import app.analytics.UserInfoParser

import app.paging.footer.LoadStateFooterAdapter

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope

import app.api.ApiClient
import app.api.awaitResult
import app.api.isSuccessful

import app.resources.ThemeColors as Colors
import app.resources.IconResources as Drawables
import com.lorvedex.fishes.base.PublicBaseActivity

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.network.entitys.Identify
import com.lorvedex.fishes.network.entitys.Identify.IdentifySpecies
import com.lorvedex.fishes.network.entitys.ShareUri
import com.lorvedex.fishes.network.entitys.UserInfo
import com.ixnenor.common.R as CommonR
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.postToast
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import app.comment.COMMENT_DELETED
import app.comment.commentAdapter
import app.binding.createLoadStateAdapter
import app.comment.pageParams
import app.comment.showCommentDialog

import app.databinding.DetailScreenBinding4 as ActivityIdentifyDetailsBinding
import com.lorvedex.fishes.app.databinding.ItemIdentifySpeciesBinding

import app.base.getChildOrNull
import app.base.viewContext
import app.base.formatDate
import app.base.inflatedSuspend
import app.base.date

import app.events.LoginListener
import app.events.PostListener
import app.events.getImageId
import app.events.findLayer
import app.events.buildIntent
import app.events.openSpeciesDetails
import app.events.openUserProfileOrFinish
import app.events.setLayerOnClick
import app.events.addImageView
import app.events.openShareUri

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.gallery.ImageAdapter

import app.network.dataOrNull
import app.network.requireData

import kotlin.math.min

/**
 * Gets login, logout and post callbacks through the two listener interfaces: login reloads the
 * detail, logout clears the user's vote in place, and a deleted post closes the screen.
 */
class IdentifyDetailsActivity : PublicBaseActivity<ActivityIdentifyDetailsBinding>(), LoginListener,
    PostListener {

    override fun statusBarViews(): Array<out View> = arrayOf(baseBinding.toolbarInclude.root)

    override fun layoutId(): Int = R.layout.activity_identify_details

    companion object {}

    /**
     * Related-type code passed to the comment adapter, the comment page request, the comment
     * dialog and the share call, so all of them address the same kind of post.
     */
    private val type: Int = 1

    private val dataUri: Uri? by lazy { intent.data }
    /**
     * Taken from the TAG1 extra, or else from the id query parameter of the launching URI; with
     * neither it is an empty string, which is then sent unchanged in every request.
     */
    private val identifyId: String by lazy {
        intent.getStringExtra("TAG1")
            ?: dataUri?.getQueryParameter("id").orEmpty()
    }
    /**
     * TAG2 and TAG3 are only passed to pageParams and decide whether the app bar starts expanded;
     * TAG4 is only passed to openUserProfileOrFinish.
     */
    private val tag2Value: String? by lazy { intent.getStringExtra("TAG2") }
    private val tag3Value: String? by lazy { intent.getStringExtra("TAG3") }
    private val tag4Value: String? by lazy { intent.getStringExtra("TAG4") }

    /**
     * Built on first access: adds a 32 dp circular avatar and a bold title to the toolbar's
     * constraintRoot, groups both in a Layer, and returns them as the pair (avatar, title).
     * onCreate touches it so the views exist before the detail load fills them, and any later
     * access returns the same pair without adding views again.
     */
    private val toolbarViews by lazy {
        baseBinding.toolbarInclude.run {
            val avatar = ShapeableImageView(viewContext).apply {
                id = R.id.avatar
                shapeAppearanceModel =
                    ShapeAppearanceModel.builder(
                        this@run.viewContext,
                        CommonR.style.circle_image,
                        -1
                    )
                        .build()
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val avatarSize = 32.dpToPx().toInt()
            constraintRoot.addView(
                avatar,
                ViewGroup.LayoutParams(avatarSize, avatarSize)
            )

            val title = TextView(viewContext).apply {
                id = R.id.nickname
                textSize = 14f
                setTextColor(
                    ContextCompat.getColor(
                        this@run.viewContext,
                        Colors.textPrimary
                    )
                )
                setTypeface(null, Typeface.BOLD)
            }
            constraintRoot.addView(
                title,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            // A generated id keeps the Layer distinct from the fixed avatar and nickname ids it
            // references.
            val layerId = View.generateViewId()
            constraintRoot.addView(Layer(viewContext).apply {
                id = layerId
                referencedIds = intArrayOf(avatar.id, title.id)
            })

            // Cloning first keeps the constraints of the views already in constraintRoot, and only
            // the new connections are added before applyTo. The avatar is centred vertically with
            // 6 dp top and bottom margins and starts 6 dp after the view returned by getImageId.
            // The title is centred vertically and starts 8 dp after the avatar.
            val cl = ConstraintSet().apply {
                clone(constraintRoot)

                connect(avatar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(
                    avatar.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                connect(
                    avatar.id, ConstraintSet.START,
                    getImageId(),
                    ConstraintSet.END
                )

                connect(title.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(title.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(title.id, ConstraintSet.START, avatar.id, ConstraintSet.END)

                val span = 6.dpToPx().toInt()
                setMargin(
                    avatar.id, ConstraintSet.START,
                    span
                )
                setMargin(
                    avatar.id, ConstraintSet.TOP,
                    span
                )
                setMargin(
                    avatar.id, ConstraintSet.BOTTOM,
                    span
                )
                setMargin(
                    title.id, ConstraintSet.START,
                    8.dpToPx().toInt()
                )
            }
            cl.applyTo(constraintRoot)
            avatar to title
        }
    }

    /**
     * Inflates one species row, loads its cover with rounded corners, fills its text through
     * bindSpeciesView and appends it to infoBar, so rows appear in call order. Callers keep
     * infoBar.tag's list in step, so that the new row's index matches the item's index in that
     * list.
     */
    private suspend fun addSpeciesItem(item: IdentifySpecies) {
        (inflatedSuspend(R.layout.item_identify_species) as ViewGroup).run {
            val itemBinding = ItemIdentifySpeciesBinding.bind(this)
            val speciesInfo = item.speciesInfo
            itemBinding.cover.loadImageWith(speciesInfo.cover) {
                placeholder(Drawables.coverPlaceholder)
                transform(
                    RoundedCorners(
                        this@IdentifyDetailsActivity.resources.getDimension(CommonR.dimen.corner_radius).toInt()
                    )
                )
            }

            // Called on the inflated group, the receiver of run, not on the activity, so it fills
            // this row's name and username views.
            bindSpeciesView(item)

            itemBinding.cover.setOnClickListener { view ->
                view.runIfAllowed {
                    it.context.openSpeciesDetails(item.speciesInfo.id)
                }
            }
            // The listener captures this row, so after a vote this same view is rebound even if
            // rows above it were removed.
            itemBinding.vote.setOnClickListener { view ->
                view.runIfAllowed {
                    onItemClick(this@run, item)
                }
            }
            baseBinding.infoBar.addView(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Sends a vote for the item's species and on success updates local state without reloading.
     * Whatever species is currently marked as the user's vote loses it, and unless that was the
     * tapped one, the tapped one gains it. Example: with rows [A marked, B], tapping B unmarks A
     * (its row is removed if its count falls to 0 or below, otherwise rebound), prepends the
     * nickname to B's names and marks B; tapping A only unmarks A. On failure only the loading
     * dialog is hidden.
     */
    private fun onItemClick(group: ViewGroup, item: IdentifySpecies) {
        lifecycleScope.launch {
            showLoadingDialog()

            val result = ApiClient.service.likeIdentify(
                identifyId,
                item.speciesInfo.id
            ).awaitResult()
            hideLoadingDialog()
            if (result.isSuccessful()) {
                val likeData = baseBinding.infoBar
                val nickname = UserInfoParser.getCurrentUserInfo()?.nickname
                // Falls back to an empty list when no detail has been loaded; then oldPosition is
                // -1 and oldItem is null.
                val list: MutableList<IdentifySpecies> =
                    likeData.tag as? MutableList<IdentifySpecies> ?: ArrayList()
                val oldPosition = list.indexOfFirst { species -> species.isIdentify() }
                val oldItem = list.getOrNull(oldPosition)

                if (oldItem == item) {
                    (item.usernameList ?: ArrayList()).remove(nickname)
                    item.setIdentify(false)
                    // identifyNum is read after setIdentify(false); a count of zero or less drops
                    // the species from the list and from infoBar at the same index, which keeps
                    // the two aligned.
                    if (item.identifyNum <= 0) {
                        list.remove(item)
                        likeData.removeViewAt(oldPosition)
                    }
                    updateSupport(false)
                } else {
                    oldItem?.run {
                        (usernameList ?: ArrayList()).remove(nickname)
                        setIdentify(false)
                        if (identifyNum <= 0) {
                            list.remove(this)
                            likeData.removeViewAt(oldPosition)
                        } else {
                            (likeData[oldPosition] as ViewGroup).bindSpeciesView(
                                oldItem
                            )
                        }
                    }

                    item.run {
                        val set = usernameList ?: ArrayList()
                        // Without current user info the vote is still marked, but no name is
                        // added.
                        if (nickname != null) {
                            set.add(0, nickname)
                        }
                        usernameList = set
                        setIdentify(true)

                        updateSupport(true)
                    }
                }
                // Written back because the fallback list may be a new instance that the tag does
                // not hold yet.
                likeData.tag = list
                group.bindSpeciesView(item)
            }
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Receives the species chosen in IdentifySelectionActivity as an
     * IdentifySpeciesThumb under TAG1, using the typed getParcelableExtra on API 33 and later.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val thumb = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("TAG1", IdentifySpecies.IdentifySpeciesThumb::class.java)
                } else {
                    data.getParcelableExtra<IdentifySpecies.IdentifySpeciesThumb>("TAG1")
                }
                if (thumb != null) {
                    lifecycleScope.launch {
                        showLoadingDialog()

                        val api = ApiClient.service
                        // Votes for the chosen species; only the success of the response is
                        // checked and its body is not read.
                        val result = api.likeIdentify(
                            identifyId,
                            thumb.id
                        ).awaitResult()
                        hideLoadingDialog()

                        if (result.isSuccessful()) {
                            baseBinding.infoBar.run {
                                val list: MutableList<IdentifySpecies> =
                                    tag as? MutableList<IdentifySpecies> ?: ArrayList()
                                val name = UserInfoParser.getCurrentUserInfo()?.nickname
                                val oldNames: MutableList<String> = if (name == null) ArrayList() else
                                    mutableListOf(name)

                                // If the species is already in the list, that entry is marked and
                                // the user's name is prepended. Otherwise a new IdentifySpecies
                                // built from the thumb and the name list is appended, and a new
                                // row is added. Example: for the list [A, B], picking C gives [A,
                                // B, C] with a third row, while picking B updates index 1 in
                                // place. The as? cast skips the rebind when no ViewGroup is at
                                // that index.
                                val oldPosition =
                                    list.indexOfFirst { item -> item.speciesInfo.id == thumb.id }
                                if (oldPosition > -1) {
                                    val oldItem = list[oldPosition]
                                    oldItem.setIdentify(true)
                                    val names = oldItem.usernameList ?: ArrayList()
                                    names.addAll(
                                        0,
                                        oldNames
                                    )
                                    oldItem.usernameList = names

                                    (getChildOrNull(oldPosition) as? ViewGroup)?.also { view ->
                                        view.bindSpeciesView(oldItem)
                                    }
                                } else {
                                    IdentifySpecies(1, thumb, oldNames, 1).also { item ->
                                        list.add(item)
                                        addSpeciesItem(item)
                                    }
                                }

                                this.tag = list
                                updateSupport(true)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Fills a species row. The title shows the species name and its count, e.g. name Carp with
     * identifyNum 3 gives "Carp 3". The names line joins the non-empty usernames with an
     * ideographic space. A bold title and the row's selected state mark the user's own vote.
     */
    private fun ViewGroup.bindSpeciesView(item: IdentifySpecies) {
        val isSelect = item.isIdentify()
        val title = findViewById<TextView>(R.id.species_name)
        val desc = findViewById<TextView>(R.id.usernames)
        title.text = "${item.speciesInfo.name} ${item.identifyNum}"
        title.setTypeface(if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

        desc.text =
            (item.usernameList ?: mutableListOf()).filterNot { it.isNullOrEmpty() }
                .joinToString("\u3000")
        isSelected = isSelect
    }

    /**
     * Loads the detail; when no Identify comes out of the result it hides the loading dialog and
     * returns. The species rows are rebuilt on every successful call, while views that must be set
     * only once are guarded by firstLoad.
     */
    private fun loadIdentifyDetail() {
        lifecycleScope.launch {
            showLoadingDialog()
            val result = ApiClient.service.getIdentifyDetail(identifyId).awaitResult()

            val data: Identify = +result.dataOrNull() ?: run {
                hideLoadingDialog()
                return@launch
            }

            // The recycler gets its adapter only inside the firstLoad branch below, so this stays
            // true until a load has gone through that branch.
            val firstLoad = baseBinding.recycler.adapter == null

            val identifyList = data.identifyList
            identifyList?.also { list ->
                baseBinding.infoBar.run {
                    removeAllViews()
                    // The whole list is stored, including entries beyond five, so the size check
                    // on the identify button counts every species.
                    tag = list
                    // Only the first five species get a row
                    list.subList(0, min(5, list.size)).forEach {
                        addSpeciesItem(it)
                    }
                }
            }

            // True when any species is marked as the user's vote; a null list counts as none.
            updateSupport(identifyList?.any { it.isIdentify() } == true)

            if (firstLoad) {
                val ownerInfo = data.ownerInfo
                toolbarViews.first.loadImageWith(ownerInfo.avatar) {
                    placeholder(Drawables.avatarPlaceholder)
                }
                toolbarViews.second.text = ownerInfo.name

                // Tapping the toolbar layer opens the owner's profile, passing TAG4 along.
                baseBinding.toolbarInclude.findLayer().setOnClickListener { view ->
                    view.runIfAllowed {
                        this@IdentifyDetailsActivity.openUserProfileOrFinish(
                            tag4Value,
                            ownerInfo.id.toString()
                        )
                    }
                }

                val postInfo = data.postInfo

                baseBinding.pager.adapter = ImageAdapter(
                    postInfo.covers
                )
                baseBinding.indicator.setUpViewPager(baseBinding.pager)

                baseBinding.footerText.run {
                    visibility = if (postInfo.title.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                    text = postInfo.title
                }
                baseBinding.subtitleText.text = getString(
                    R.string.post_date_views,
                    postInfo.createTime.date.formatDate("yyyy-MM-dd"),
                    postInfo.browserNum
                )

                updateCommentCount(postInfo.commentNum)

                // The adapter gets the related type and a PostInfo of this post and its owner; its
                // menu actions come back through onPostMenu.
                val adapter = commentAdapter(
                    this@IdentifyDetailsActivity,
                    type,
                    Comment.PostInfo(
                        identifyId,
                        ownerInfo.id
                    )
                ) { code: Int, data -> onPostMenu(code, data) }
                // Stays expanded unless opened with a target comment
                val expand = tag2Value == null && tag3Value == null
                val pair = pageParams(
                    tag2Value,
                    tag3Value
                )
                // pageParams must yield at least two key-value pairs; both are added to every
                // comment page request.
                val first = pair[0]
                val second = pair[1]
                baseBinding.recycler.adapter = adapter.concatWithStates(
                    createLoadStateAdapter(),
                    LoadStateFooterAdapter(adapter)
                )
                // Each page request sends the related type and id, a page size of 20, the two
                // pairs from pageParams and a cursor. The cursor is the createTime of the last
                // loaded Comment under lastTime, or a placeholder key with an empty value when
                // there is no last item. The loader needs a non-null page and uses requireData, so
                // the response must carry data.
                adapter.refresh { _, page, last ->
                    val lastTime = if (last != null) "lastTime" to (last as Comment).createTime else "xxx" to ""
                    val params = mapOf(
                        "relatedType" to type,
                        "relatedId" to identifyId,
                        "pageSize" to "20",
                        first,
                        second,
                        lastTime
                    )
                    val entity = ApiClient.service.getCommentList(params).awaitResult().requireData()
                    createLoadResult(entity.newPage(page!!), entity.lastData)
                }

                baseBinding.navBar.run {
                    // After a comment is posted the app bar collapses, the comment is added to the
                    // adapter and the count in titleText.tag goes up by one. The tag must already
                    // hold an Int, which updateCommentCount set above.
                    includedLayout.container.setOnClickListener { view ->
                        view.runIfAllowed { v ->
                            showCommentDialog(
                                lifecycleScope,
                                v.context,
                                type,
                                identifyId,
                                null,
                                null
                            ) { comment ->
                                baseBinding.appBar.setExpanded(false)
                                adapter.addComment(comment)
                                updateCommentCount(baseBinding.titleText.tag as Int + 1)
                            }
                        }
                    }

                    // Opens the picker only while fewer than five species are stored; otherwise it
                    // shows a toast with the limit of 5. Example: four species open the picker,
                    // five show the toast.
                    textView.setOnClickListener { view ->
                        view.runIfAllowed { v ->
                            val list = baseBinding.infoBar.tag as? List<*>
                            if ((list ?: emptyList<Any>()).size < 5) {
                                pickLauncher.launch(
                                    buildIntent(
                                        v.context,
                                        IdentifySelectionActivity::class.java
                                    )
                                )
                            } else {
                                this@IdentifyDetailsActivity.postToast(
                                    getString(
                                        R.string.identify_limit,
                                        5
                                    )
                                )
                            }
                        }
                    }
                    // Shares the post with its first cover if there is one, its share URL and its
                    // title.
                    includedLayout.badge.setOnClickListener { view ->
                        view.runIfAllowed { v ->
                            v.context.openShareUri(
                                ShareUri(
                                    postInfo.id,
                                    ownerInfo.id,
                                    "",
                                    postInfo.covers.firstOrNull(),
                                    postInfo.shareUrl,
                                    postInfo.title
                                ),
                                type
                            )
                        }
                    }
                }
                // The app bar is expanded or collapsed with animation 200 ms after setup; expand
                // is false when TAG2 or TAG3 was supplied, so the bar then collapses.
                delay(200)
                baseBinding.appBar.setExpanded(
                    expand,
                    true
                )
            }

            // Reached on first and later loads alike; the early return above covers the no-data
            // case.
            hideLoadingDialog()
        }
    }

    /**
     * Handles only COMMENT_DELETED, which lowers the count kept in titleText.tag by one; data is
     * not used and other codes are ignored.
     */
    private fun onPostMenu(
        code: Int,
        data: Any?
    ) {
        when (code) {
            COMMENT_DELETED -> {
                val title = baseBinding.titleText
                title.run {
                    updateCommentCount(tag as Int - 1)
                }
            }
        }
    }

    /**
     * The last state is kept in the button's tag, and a call with an equal state returns at once.
     * Voted (true) shows the identified text, disables the button, removes the elevation and sets
     * a zero shadow colour. Not voted (false) shows the identify text, enables the button, sets 4
     * dp elevation and the theme shadow colour. The shadow colour is applied only on API 28 and
     * later.
     */
    private fun updateSupport(support: Boolean) {
        baseBinding.navBar.textView.run {
            if (tag == support) return

            tag = support
            isEnabled = !support
            val color: Int
            val text: Int
            val eleve: Float
            if (!support) {
                text = R.string.identify
                eleve = 4.dpToPx().toFloat()
                color = ContextCompat.getColor(
                    this@IdentifyDetailsActivity, Colors.shadow
                )
            } else {
                text = R.string.identified
                eleve = 0f
                color = 0
            }
            setText(text)
            elevation = eleve
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = color
            }
        }
    }

    /**
     * Keeps the number in the tag so the dialog callback and onPostMenu can add to it or subtract
     * from it; the text is rebuilt from the comment_count string.
     */
    private fun updateCommentCount(count: Int) {
        baseBinding.titleText.run {
            tag = count
            setText(
                getString(
                    R.string.comment_count,
                    count
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseBinding.run {
            toolbarInclude.addImageView()
            // Adds the owner's avatar and name to the toolbar
            toolbarViews
            toolbarInclude.setLayerOnClick(this@IdentifyDetailsActivity::homeAsUp)
            toolbarInclude.root.run {
                elevation = 0f
            }
        }

        // updateSupport(false) gives the button a known starting state; because updateSupport
        // skips equal states, the load's own call redraws it only when the user has a vote.
        loadIdentifyDetail()
        updateSupport(false)
    }

    override fun onPostChanged() {

    }

    /**
     * Reloads the detail so the species rows and the vote state reflect the new user; the one-time
     * setup is skipped once an earlier load has set the recycler's adapter.
     */
    override fun onLogin(userInfo: UserInfo) {
        loadIdentifyDetail()
    }

    /**
     * Clears the vote marks locally without a request. Each marked species is unmarked with
     * setIdentify(false, false) and its row is rebound if a ViewGroup exists at that index, then
     * the button returns to the not-voted state.
     */
    override fun onLogout() {
        lifecycleScope.launch {
            val identities = baseBinding.infoBar
            (identities.tag as? List<IdentifySpecies>)?.forEachIndexed { index, species ->
                if (species.isIdentify()) {
                    species.setIdentify(false, false)
                    (identities.getChildOrNull(index) as? ViewGroup)?.bindSpeciesView(species)
                }
            }
            updateSupport(false)
        }
    }

    /**
     * Closes the screen only when the deleted post is the one shown.
     */
    override fun onPostDeleted(id: String) {
        if (id == identifyId) {
            finish()
        }
    }
}
