/*
 * Shows the detail screen for one species. The species id comes from the launching intent, and the
 * details are fetched from the API. The result fills the header, toxicity badges, image pager, tag
 * chips, taste score bars, voiced description, fact rows, nutrient panel and two paged horizontal
 * lists. loadSpecies runs from onCreate and again whenever user info is delivered. The shared
 * loaded flag makes every run after the first successful one only refresh the rating button and
 * favorite state. A lazily built ExoPlayer plays the description audio, pauses in onPause and is
 * released in onDestroy, while scroll position switches the toolbar between a transparent and an
 * opaque style.
 */
package com.lorvedex.fishes.ui.activity

import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.api.ApiClient
import app.api.requestWithResult
import app.api.asRequest
import app.api.isSuccess
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.IconResources
import app.resources.ThemeColors
import com.lorvedex.fishes.app.R
import app.databinding.DetailScreenBinding3
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBinding
import com.lorvedex.fishes.app.databinding.LayoutRelativeGodItemBinding
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.lorvedex.fishes.network.entitys.ShareUri
import com.lorvedex.fishes.network.entitys.Species
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.dialog.ReferencePriceDialog
import com.lorvedex.fishes.ui.dialog.ScoreRatingDialog
import com.lorvedex.fishes.ui.dialog.ToxicStateDialog
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import app.decoration.SpaceItemDecoration as SpaceDecoration
import app.events.AppEventListener
import app.events.ItemSelectedListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.findImageView
import app.events.findTitleView
import app.events.ignoreSilent
import app.events.setLayerOnClick
import app.events.setTitleText
import app.events.openShareUri
import app.gallery.ImageAdapter
import app.comment.ToxicItem
import app.comment.bindIngredientCard
import app.comment.MenuCommentBinder
import app.comment.thumbnailWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.entityOrThrow

class SpeciesDetailsActivity : BaseActivity<DetailScreenBinding3>(), AppEventListener, ItemSelectedListener {

    companion object {}

    /**
     * Lazy, so the intent is only read when speciesId or other code first needs it.
     */
    private val dataUri: Uri? by lazy {
        intent.data
    }
    /**
     * Resolution order is the "TAG1" string extra first, then the "id" query parameter of the
     * intent URI, then an empty string; every request and listener check below uses this value.
     */
    val speciesId: String by lazy {
        intent.getStringExtra("TAG1") ?: dataUri?.getQueryParameter("id") ?: ""
    }
    /**
     * Built on first access, which happens when a voice URL is set or when onPause or onDestroy
     * touch it. The `true` flag lets the player manage audio focus, and noisy-audio handling
     * pauses playback when the output becomes noisy, such as headphones being unplugged.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).apply {
            setAudioAttributes(AudioAttributes.DEFAULT, true)
            setHandleAudioBecomingNoisy(true)
        }.build().apply {
            addListener(object : Player.Listener {
                // Keeps the play button's selected state equal to the real playing state, so
                // pauses from onPause or audio focus loss also update the icon.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    bind.mapIcon.isSelected = isPlaying
                }
            })
        }
    }
    private val bind get() = binding
    /**
     * Set once the first full fill has happened; later loadSpecies calls see it and stop after
     * refreshing the rating and favorite views.
     */
    private var loaded = false

    /**
     * Appends one row to list, with the nutrient name pinned left and "quantity unit" pinned right
     * inside a full-width FrameLayout. Called nine times in a row from loadSpecies, so rows appear
     * in call order.
     */
    private suspend fun addNutrientRow(
        list: ViewGroup,
        nutrientElement: String,
        quantity: String,
        unit: String
    ) {
        val li2 = FrameLayout(list.context)
        val keyColor = ContextCompat.getColor(list.context, ThemeColors.textPrimary)
        val valueColor = ContextCompat.getColor(list.context, ThemeColors.textSecondary)
        // The two TextViews are constructed on Dispatchers.Default, and all adding to the
        // hierarchy happens after returning to the caller's context. The name gets the
        // textSecondary color and the amount gets textPrimary.
        val (name, value) = withContext(Dispatchers.Default) {
            nutrientElement.toTextView(valueColor) to "$quantity $unit".toTextView(keyColor)
        }
        list.addView(
            li2,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        li2.addView(
            name,
            FrameLayout.LayoutParams(-2, -2).apply { gravity = Gravity.LEFT })
        li2.addView(
            value,
            FrameLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.RIGHT
            })
    }

    private fun String.toTextView(color: Int) = TextView(this@SpeciesDetailsActivity).apply {
        text = this@toTextView
        setTextColor(color)
    }

    /**
     * Silently skips null or empty names, so a species without a protect level simply has no chip
     * for it. icon must be one of the three drawables in colorMap, because the lookup is asserted
     * non-null.
     */
    private suspend fun addTagChip(tags: Flow, icon: Int, name: String?) {
        if (name.isNullOrEmpty()) return
        val colorMap = mapOf(
            R.drawable.tag_category to ContextCompat.getColor(this, ThemeColors.themeColor),
            R.drawable.tag_protect to Color.parseColor("#FFFF9B63"),
            R.drawable.tag_threatened to Color.parseColor("#FFD3D3D3"),
        )
        val iconColor = colorMap[icon]!!
        val container = bind.contentLayout

        val pad = 1.dpToPx().toInt()
        // A fresh view id is required because the ConstraintLayout Flow helper references its
        // members by id.
        val chip = withContext(Dispatchers.Default) {
            TextView(tags.context).apply {
                id = View.generateViewId()
                text = name
                setBackgroundResource(icon)
                setPadding(pad, pad, pad, pad)
            }
        }.apply {
            //设置阴影
            elevation = 4.dpToPx().toFloat()
            // The spot shadow color is only settable from API 28, so older devices keep the
            // default shadow tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = iconColor
            }
        }
        // The chip must first become a child of contentLayout, which is the Flow's parent, before
        // Flow.addView can reference it for layout.
        container.addView(chip, ViewGroup.LayoutParams(-2, -2))
        tags.addView(chip)
    }

    /**
     * reload defaults to the current loaded value, so a plain call after the first successful fill
     * takes the refresh-only path.
     */
    private fun loadSpecies(
        reload: Boolean = loaded, //reload：是否为重新加载后的刷新，否则为第一次加载
    ) {
        lifecycleScope.launch {
            showLoadingDialog()
            // When the request's entity comes back null, the loading dialog is hidden and nothing
            // else on the screen changes.
            val info =
                +ApiClient.apiService.getSpeciesDetails(
                    mapOf("speciesId" to speciesId, "pageSize" to 10)
                ).requestWithResult()
                    .entityOrThrow() ?: let {
                    hideLoadingDialog()
                    return@launch
                }
            val basic = info.speciesInfo
            val prop = basic?.property
            // Rating and favorite state are refreshed on every call, before the early return, so
            // they can be updated without rebuilding the rest of the screen.
            updateFlavorRating(basic.isRate)
            bind.favoriteIcon.isSelected = basic.isCollect
            if (reload || loaded) {
                hideLoadingDialog()
                return@launch
            } //刷新不需要加载后续内容
            loaded = true
            val name = basic.preferredName
            bind.toolbarInclude.setTitleText(name)
            bind.titleText.text = name
            basic.toxicityLabel?.let {
                val remark = prop?.toxicityRemark
                bind.badgeLayer.isVisible = true
                // Toxicity labels are 1-based indexes into ToxicItem: "1" maps to the first
                // constant, and out-of-range values become null. Only the first two entries get
                // icons, but the dialog receives the whole list, nulls included.
                val lists = it.map { int -> ToxicItem.values().getOrNull(int.toInt() - 1) }
                val toxicItem1 = lists.getOrNull(0)
                val toxicItem2 = lists.getOrNull(1)
                toxicItem1?.let {
                    bind.thumbImage.isVisible = true
                    bind.thumbImage.setImageResource(it.iconRes())
                } ?: let {
                    bind.thumbImage.isVisible = false
                }
                toxicItem2?.let {
                    bind.arrowIcon.isVisible = true
                    bind.arrowIcon.setImageResource(it.iconRes())
                } ?: let {
                    bind.arrowIcon.isVisible = false
                }

                bind.badgeLayer.setOnClickListener { view ->
                    view.runIfAllowed {
                        ToxicStateDialog(
                            this@SpeciesDetailsActivity,
                            lists,
                            remark.orEmpty()
                        ).show()
                    }
                }
            } ?: let {
                bind.badgeLayer.isVisible = false
            }

            // Covers are shown uncropped (FIT_CENTER), and the indicator is attached after the
            // adapter so it can read the page count.
            bind.imagePager.adapter = ImageAdapter(basic.covers, ImageView.ScaleType.FIT_CENTER)
            bind.pageIndicator.setUpViewPager(bind.imagePager)

            // Chips are added in this order: category, protect level, the threeAnimal value with
            // the same protect drawable, then threatened state. Empty values are skipped.
            bind.tagFlow.let { tags_ ->
                addTagChip(tags_, R.drawable.tag_category, basic.categoryName)
                addTagChip(tags_, R.drawable.tag_protect, basic.protectLevel)
                addTagChip(tags_, R.drawable.tag_protect, basic.threeAnimal)
                addTagChip(tags_, R.drawable.tag_threatened, basic.threatenedState)
            }
            showTasteScore(info.tasteScore)

            //配音处理
            val brief = basic.brief
            val description = brief.text
            // The play button only shows for a non-empty voice URL. Otherwise it is made invisible
            // rather than gone, so it keeps its layout space.
            brief.voice?.takeIf { it.isNotEmpty() }?.let {
                bind.mapIcon.isVisible = true
                player.setMediaItem(MediaItem.fromUri(it)) //设置音频
                player.prepare()
                bind.mapIcon.setOnClickListener { view ->
                    view.runIfAllowed { togglePlay() }
                }
            } ?: let {
                bind.mapIcon.isInvisible = true
            }
            // Two U+3000 ideographic spaces are prepended as a first-line indent for the
            // description.
            bind.descriptionText.text = TextUtils.concat("\u3000\u3000", description)

            bind.favoriteIcon.setOnClickListener { view ->
                view.runIfAllowed { clicked ->
                    lifecycleScope.launch {
                        // The view's current selection decides the call: if selected, the
                        // collection is cancelled; otherwise the species is collected. The icon
                        // flips only when the request reports success.
                        val request = if (clicked.isSelected) ApiClient.apiService.cancelCollectSpecies(speciesId) else ApiClient.apiService.collectSpecies(speciesId)
                        if (request.asRequest().isSuccess()) clicked.isSelected = !clicked.isSelected
                    }
                }
            }

            // Each fact row hides its value and its label together when the value is null or
            // empty.
            bind.nameText.bindTextOrHide(basic.canonicalName, bind.firstLabel) //学名
            bind.addressText.bindTextOrHide(
                basic.commonNames.joinToString(separator = "、") { it },
                bind.secondLabel
            )
            bind.dateText.bindTextOrHide(basic.classification, bind.thirdLabel) //分类
            bind.timeText.bindTextOrHide(basic.size, bind.fourthLabel) //体长
            bind.priceText.bindTextOrHide(
                basic.referencePrice,
                bind.fifthLabel,
                bind.tipText
            ) //参考价格
            bind.durationText.bindTextOrHide(prop?.abound, bind.sixthLabel) //盛产期
            bind.distanceText.bindTextOrHide(prop?.place, bind.seventhLabel) //产地

            val f1 = basic.fat //脂肪含量
            val f2 = basic.protein //蛋白质含量
            val f3 = basic.heat?.toFloat() //热量
            val f4 = basic.cholesterol?.toFloat() //胆固醇
            val f5 = basic.vb1?.toFloat() //V-B1
            val f6 = basic.vb3?.toFloat() //V-B3
            val f7 = basic.vc?.toFloat() //V-C
            val f9 = basic.na?.toFloat() //钠
            val f10 = basic.ca?.toFloat() //钙
            val f11 = basic.fe?.toFloat() //铁
            val f12 = basic.pot?.toFloat() //钾

            // Missing values count as zero, and the panel shows only when the sum is positive. For
            // example, protein 18.5 alone gives a sum of 18.5, so the panel is shown; all nulls
            // give 0 and it stays hidden.
            val hasNutrients = arrayOf(f1, f2, f3, f4, f5, f6, f7, f9, f10, f11, f12)
                .map { it ?: 0f }.sum() > 0f

            bind.tagLayer.isVisible = hasNutrients
            if (hasNutrients) {
                val progress = 100f
                // Fat and protein are divided by 100 before being handed to the nutrient view. For
                // example, fat 4.2 becomes a progress of 0.042.
                bind.nutrientView.setProgresses(
                    f1 / progress, f2 / progress
                )
                bind.actionText.text = buildNutrientText(
                    getString(R.string.fat),
                    f1, "g"
                )
                bind.actionSubtext.text = buildNutrientText(
                    getString(R.string.protein),
                    f2, "g"
                )
                // Clears earlier rows so the nine nutrient rows below are never appended twice.
                bind.chipRow.removeAllViews()
                bind.chipRow.let { list ->
                    addNutrientRow(
                        list, getString(R.string.heat),
                        basic.heat ?: "0", "Cal"
                    ) //热量
                    addNutrientRow(
                        list, getString(R.string.cholesterol), basic.cholesterol ?: "0", "mg"
                    ) //胆固醇
                    addNutrientRow(list, getString(R.string.vitamin_b1), basic.vb1 ?: "0", "mg") //VB1
                    addNutrientRow(list, getString(R.string.vitamin_b3), basic.vb3 ?: "0", "mg") //VB3
                    addNutrientRow(list, getString(R.string.vitamin_c), basic.vc ?: "0", "mg") //VC
                    addNutrientRow(list, getString(R.string.sodium), basic.na ?: "0", "mg") //Na
                    addNutrientRow(list, getString(R.string.calcium), basic.ca ?: "0", "mg") //Ca
                    addNutrientRow(list, getString(R.string.iron), basic.fe ?: "0", "mg") //Fe
                    addNutrientRow(list, getString(R.string.potassium), basic.pot ?: "0", "mg") //K
                }
            }

            val recipeList = info.recipeList
            val ingredients = info.ingredients
            // One shared item width sizes the cards in both horizontal lists.
            val itemWidth = bind.scrollView.thumbnailWidth()
            //推荐菜列表
            if (!recipeList.isNullOrEmpty()) {
                bind.actionLayer.isVisible = true
                bind.listView.adapter = MenuThumbAdapter(
                    lifecycleScope,
                    itemWidth,
                    recipeList
                ).apply { setRefreshCall { state, key, last -> loadMenuPage(this@SpeciesDetailsActivity, this, state, key!!, last as HomeMenu.MenuThumb) } }
            } else {
                bind.actionLayer.isVisible = false
            }
            //相关配料列表
            if (!ingredients.isNullOrEmpty()) {
                bind.footnoteLayer.isVisible = true
                bind.galleryView.adapter = IngredientAdapter(
                    lifecycleScope,
                    itemWidth,
                    ingredients
                ).apply { setRefreshCall { state, key, last -> loadIngredientPage(this@SpeciesDetailsActivity, this, state, key!!, last as MenuDetail.Ingredient) } }
            } else {
                bind.footnoteLayer.isVisible = false
            }

            bind.reviewText.setOnClickListener { view ->
                view.runIfAllowed {
                    // The rating dialog gets the first cover, or an empty string when there are no
                    // covers, plus the display name. Submission runs in the dialog's own lifecycle
                    // scope, so it belongs to the dialog rather than this screen.
                    ScoreRatingDialog(
                        this@SpeciesDetailsActivity,
                        basic.covers.firstOrNull() ?: "",
                        name
                    ) { dialog, score ->
                        dialog.lifecycleScope.launch {
                            submitRating(this@SpeciesDetailsActivity, basic, score, dialog)
                        }
                    }.show()
                }
            }
            bind.overlayLayer.setOnClickListener { view ->
                view.runIfAllowed { clicked ->
                    clicked.context.openShareUri(
                        ShareUri(basic.id, "", name, basic.icon, basic.shareUrl, description)
                    )
                }
            }
            hideLoadingDialog()
        }
    }

    /**
     * Visibility of this view and every extra view follows one rule: all are hidden when text is
     * null or empty, and all are shown otherwise. The text is assigned either way.
     */
    private fun TextView.bindTextOrHide(text: CharSequence?, vararg views: View) {
        val hide = text.isNullOrEmpty()
        isVisible = !hide
        views.forEach { it.isVisible = !hide }
        this.text = text
    }

    /**
     * Builds a two-line label: the name in textSecondary, a newline, then "quantity unit" in bold
     * textPrimary. Float formatting means 4.2 renders as "4.2 g" and 5 renders as "5.0 g".
     */
    private fun buildNutrientText(
        nutrientElement: String,
        quantity: Float,
        unit: String
    ): CharSequence {
        val keyColor = ContextCompat.getColor(this, ThemeColors.textPrimary)
        val valueColor = ContextCompat.getColor(this, ThemeColors.textSecondary)
        val name = SpannableString(nutrientElement)
        name.setSpan(ForegroundColorSpan(valueColor), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val value = SpannableString("$quantity $unit")
        value.setSpan(ForegroundColorSpan(keyColor), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        value.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(name, "\n", value)
    }

    private fun togglePlay() {
        // Uses isPlaying, so a prepared but paused or ended player starts playing on the next tap.
        if (player.isPlaying) player.pause() else ignoreSilent { player.play() }
    }

    /**
     * Sets the average score, the review count, and five bars whose values are each bucket's share
     * of all reviews in percent. score1 drives progressFive and score5 drives progressOne.
     */
    fun showTasteScore(score: Species.TasteScore) {
        val star = score.totalScore
        bind.ratingValue.text = star.toString() //评分
        bind.ratingBarOne.rating = star
        val appraiseNum = score.appraiseNum
        bind.countText.text = getString(R.string.rating_count, appraiseNum)
        // Integer division truncates, and zero reviews give 0 instead of dividing by zero. For
        // example, 3 of 12 reviews gives 300 / 12 = 25.
        fun Int.div100() = if (appraiseNum == 0) 0 else this * 100 / appraiseNum
        bind.progressFive.progress = score.score1.div100()
        bind.progressFour.progress = score.score2.div100()
        bind.progressThree.progress = score.score3.div100()
        bind.progressTwo.progress = score.score4.div100()
        bind.progressOne.progress = score.score5.div100()
    }

    fun updateFlavorRating(isRate: Boolean) {
        // The rate button stays in the layout but is hidden once the user has already rated.
        bind.reviewText.isInvisible = isRate
    }

    private fun updateToolbarStyle(makeTransparent: Boolean) {
        val toolbarBind = bind.toolbarInclude
        // The style is applied only on a real change. A transparent request acts only while the
        // title is visible, and an opaque request acts only while it is hidden, so repeated scroll
        // events do no work.
        val shouldUpdate =
            makeTransparent == toolbarBind.findTitleView().isVisible
        if (!shouldUpdate) return
        toolbarBind.findTitleView().isVisible = !makeTransparent
        val (alpha, textColor, bgColor) = if (makeTransparent) {
            arrayOf(0, Color.WHITE, Color.parseColor("#80000000"))
        } else {
            arrayOf(
                255,
                ContextCompat.getColor(this, ThemeColors.themeColor),
                Color.parseColor("#FFE2F1FF")
            )
        }
        // Shifting alpha into the top byte gives 0x00FFFFFF (fully transparent white) for 0 and
        // 0xFFFFFFFF (opaque white) for 255.
        toolbarBind.root.backgroundTintList =
            ColorStateList.valueOf(alpha shl 24 or 0xffffff)
        (toolbarBind.findImageView() as ImageView).apply {
            imageTintList = ColorStateList.valueOf(textColor)
            background.setTint(bgColor)
        }
    }

    override fun getClickableViews(): Array<View> =
        arrayOf(bind.toolbarInclude.root)

    /**
     * Only events for this screen's speciesId update the favorite icon.
     */
    override fun onSpeciesCollectChanged(
        id: String,
        collect: Boolean
    ) {
        if (id == speciesId) bind.favoriteIcon.isSelected = collect
    }

    /**
     * Clears the favorite mark and shows the rate button again.
     */
    override fun onCollectionReset() {
        lifecycleScope.launch {
            bind.favoriteIcon.isSelected = false
            updateFlavorRating(false)
        }
    }

    override fun getLayoutId() = R.layout.activity_species_details

    /**
     * Runs loadSpecies again after user info arrives; once loaded is set, this only refreshes the
     * rating and favorite state.
     */
    override fun onUserInfoLoaded(userInfo: UserInfo) {
        loadSpecies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind.toolbarInclude.addTitleWithDefaults()
        bind.toolbarInclude.addImageViewWithDefaults(
            IconResources.back,
            ContextCompat.getColor(this, ThemeColors.themeColor),
            24.dpToPx().toInt()
        )
        bind.toolbarInclude.setLayerOnClick { finish() }
        // Zero elevation keeps the toolbar flat while it overlays the header image.
        bind.toolbarInclude.root.elevation = 0.0f
        bind.toolbarInclude.findImageView().background =
            ContextCompat.getDrawable(this, com.ixnenor.common.R.drawable.bg_toolbar_icon)
        val padding = 5.dpToPx().toInt()
        bind.toolbarInclude.findImageView().setPadding(padding, padding, padding, padding)

        // The toolbar stays transparent until scrolling brings the info card up under it. For
        // example, with infoCard.top 600 and a toolbar height of 150, it turns opaque at scrollY
        // 450.
        bind.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oScrollX, oScrollY ->
                updateToolbarStyle(scrollY < bind.infoCard.top - bind.toolbarInclude.root.height)
            })
        bind.priceLayer.setOnClickListener { view ->
            view.runIfAllowed {
                ReferencePriceDialog(this@SpeciesDetailsActivity).show()
            }
        }

        // Forces the initial transparent style, since the scroll listener only fires after the
        // first scroll.
        updateToolbarStyle(true)
        bind.listView.addItemDecoration(
            SpaceDecoration.Builder(this).space(16.dpToPx().toFloat()).build()
        )
        bind.galleryView.addItemDecoration(
            SpaceDecoration.Builder(this).space(16.dpToPx().toFloat()).build()
        )
        loadSpecies()
    }

    override fun onDestroy() {
        // Releases the player's resources before the activity finishes being destroyed.
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio when the screen leaves the foreground; the play icon follows through the
        // player listener.
        player.pause()
    }

    /**
     * Paged horizontal list of ingredient cards whose first page is the list from the species
     * response. Later pages come through the refresh callback set in loadSpecies.
     */
    class IngredientAdapter(
        lifeScope: CoroutineScope,
        private val itemWidth: Int, //元素宽度
        private val ingredients: List<MenuDetail.Ingredient> //数据集
    ) : BasePagingAdapter(lifeScope) {

        init {
            // Seeds position 0 with the ingredients from the detail response.
            insertData(0, ingredients)
        }

        //创建ViewHolder
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding = LayoutRelativeGodItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // Overrides the inflated width so every card matches the itemWidth computed from
                // the scroll view.
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = itemWidth
                }
            }
            return BindingViewHolder(binding)
        }

        override fun bindHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            item: Any?
        ) {
            (item as MenuDetail.Ingredient?)?.let {
                bindIngredientCard((holder as BindingViewHolder).binding as LayoutRelativeGodItemBinding, it)
            }
        }
    }

    /**
     * Same paging pattern as IngredientAdapter, but for recipe thumbnails, using the menu item
     * layout and binder.
     */
    class MenuThumbAdapter(
        lifeScope: CoroutineScope,
        private val itemWidth: Int, //元素宽度
        ingredients: List<HomeMenu.MenuThumb>
    ) : BasePagingAdapter(lifeScope) {

        /**
         * Seeds position 0 with the recipe thumbnails from the detail response.
         */
        init {
            insertData(0, ingredients)
        }

        //创建ViewHolder
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding = LayoutMenuYourLikeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = itemWidth
                }
            }
            return BindingViewHolder(binding)
        }

        override fun bindHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            item: Any?
        ) {
            (item as HomeMenu.MenuThumb?)?.let {
                MenuCommentBinder.bindMenuThumb((holder as BindingViewHolder).binding as LayoutMenuYourLikeItemBinding, it)
            }
        }
    }
}
