/*
 * Binds a home-page feed of new-house listings to a RecyclerView with four row kinds: a muted
 * looping video ad, an image ad, a listing card, and a loading footer after the last item.
 * getItemViewType maps each item's type to a view type, with the last position always the footer.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, handing listing
 * details to the setFeed helpers. All video ad rows share one lazily built ExoPlayer; binding
 * swaps its listener and media, and attach and detach pause or resume it once it is ready. The
 * host calls releasePlayer when done.
 */
package com.sohu.focus.live.homepage.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.button.MaterialButton
import com.sohu.focus.live.R
import com.sohu.focus.live.building.model.NaviBuildData
import com.sohu.focus.live.building.view.FocusBuildDetailActivity
import com.sohu.focus.live.homepage.model.AdImgItem
import com.sohu.focus.live.homepage.model.AdInputItem
import com.sohu.focus.live.homepage.model.AdItem
import com.sohu.focus.live.homepage.model.AdLinkItem
import com.sohu.focus.live.homepage.model.NewHouseFeedContent
import com.sohu.focus.live.homepage.model.NewHouseFeedItem
import com.sohu.focus.live.homepage.model.NewHouseFeedType
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity

import java.util.regex.Pattern

/**
 * feedList is read by position on every bind and is not copied, so callers that change it must
 * notify the adapter; the footer row is counted on top of its size.
 */
class NewHouseAdapter(private val feedList: ArrayList<NewHouseFeedItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the artwork, title and player surface of a video ad row; the corner rounding in init
     * runs once per holder, not once per bind, because holders are reused.
     */
    inner class VideoAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivVideoAdArtWork: ImageView = itemView.findViewById(R.id.ivVideoAdArtWork)
        val tvVideoAdTitle: TextView = itemView.findViewById(R.id.tvVideoAdTitle)
        val exoAdView: PlayerView = itemView.findViewById(R.id.exoAdView)
        val clVideoAd: ConstraintLayout = itemView.findViewById(R.id.clVideoAd)
        private val flAdView: FrameLayout = itemView.findViewById(R.id.flAdView)

        init {
            CornerUtils.setCorner(flAdView, CornerType.ALL, 6f)
            CornerUtils.setCorner(clVideoAd, CornerType.ALL, 8f)
        }
    }

    /**
     * Holds the artwork and title of an image ad row; unlike the video row it has no player, so
     * binding only loads the image and sets the click.
     */
    inner class FeedAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivFeedAdArtWork: ImageView = itemView.findViewById(R.id.ivFeedAdArtWork)
        val tvFeedAdTitle: TextView = itemView.findViewById(R.id.tvFeedAdTitle)
        val clFeedAd: ConstraintLayout = itemView.findViewById(R.id.clFeedAd)

        init {
            CornerUtils.setCorner(clFeedAd, CornerType.ALL, 8f)
        }
    }

    /**
     * Holds every view of a listing card; each of the three promotion rows pairs a colored
     * CardView badge with a flag text and a title, and llPromotion23 is shown or hidden as one
     * unit by the expand toggle.
     */
    inner class FeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clFeed: ConstraintLayout = itemView.findViewById(R.id.clFeed)
        val ivFeedCover: ImageView = itemView.findViewById(R.id.ivFeedCover)
        val llLiveStatus: LinearLayout = itemView.findViewById(R.id.llLiveStatus)
        val ivVrFlag: ImageView = itemView.findViewById(R.id.ivVrFlag)
        val ivLiveStatus: ImageView = itemView.findViewById(R.id.ivLiveStatus)
        val tvLiveStatus: TextView = itemView.findViewById(R.id.tvLiveStatus)
        val tvMarketingInfo: TextView = itemView.findViewById(R.id.tvMarketingInfo)
        val btnSaleStatus: MaterialButton = itemView.findViewById(R.id.btnSaleStatus)
        val tvHouseTitle: TextView = itemView.findViewById(R.id.tvHouseTitle)
        val tvHouseAddress: TextView = itemView.findViewById(R.id.tvHouseAddress)
        val llHouseArea: LinearLayout = itemView.findViewById(R.id.llHouseArea)
        val tvHouseArea: TextView = itemView.findViewById(R.id.tvHouseArea)
        val tvFlag1: TextView = itemView.findViewById(R.id.tvFlag1)
        val tvFlag2: TextView = itemView.findViewById(R.id.tvFlag2)
        val tvFlag3: TextView = itemView.findViewById(R.id.tvFlag3)
        val tvPriceNum: TextView = itemView.findViewById(R.id.tvPriceNum)
        val tvPriceUnit: TextView = itemView.findViewById(R.id.tvPriceUnit)
        val ivPromotionMore: ImageView = itemView.findViewById(R.id.ivPromotionMore)

        val llPromotion1: LinearLayout = itemView.findViewById(R.id.llPromotion1)
        val cvPromotionFlag1: CardView = itemView.findViewById(R.id.cvPromotionFlag1)
        val tvPromotionFlag1: TextView = itemView.findViewById(R.id.tvPromotionFlag1)
        val tvPromotionTitle1: TextView = itemView.findViewById(R.id.tvPromotionTitle1)

        val llPromotion2: LinearLayout = itemView.findViewById(R.id.llPromotion2)
        val cvPromotionFlag2: CardView = itemView.findViewById(R.id.cvPromotionFlag2)
        val tvPromotionFlag2: TextView = itemView.findViewById(R.id.tvPromotionFlag2)
        val tvPromotionTitle2: TextView = itemView.findViewById(R.id.tvPromotionTitle2)

        val llPromotion3: LinearLayout = itemView.findViewById(R.id.llPromotion3)
        val cvPromotionFlag3: CardView = itemView.findViewById(R.id.cvPromotionFlag3)
        val tvPromotionFlag3: TextView = itemView.findViewById(R.id.tvPromotionFlag3)
        val tvPromotionTitle3: TextView = itemView.findViewById(R.id.tvPromotionTitle3)

        val llPromotion23: LinearLayout = itemView.findViewById(R.id.llPromotion23)

        init {
            CornerUtils.setCorner(clFeed, CornerType.ALL, 8f)
            // Only the bottom-right corner of the live-status badge is rounded, unlike the card,
            // which is rounded on all sides.
            CornerUtils.setCorner(llLiveStatus, CornerType.BOTTOM_RIGHT, 6f)
        }
    }

    /**
     * The footer's only view is the progress bar, which onBindViewHolder shows or hides from
     * loadMoreState.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressLoadMore: ProgressBar = itemView.findViewById(R.id.progressLoadMore)
    }

    /**
     * Set in onCreateViewHolder and then used for Glide, navigation, the player and media sources,
     * so no bind, player access or media source may come before the first holder is created.
     */
    private lateinit var context: Context

    /**
     * Built on first access, which is the first video ad bind or a setVideoAdPlayStatus call while
     * canPlay is true; one instance serves every video ad row.
     */
    private val player by lazy { SimpleExoPlayer.Builder(context).build() }

    /** 0 shows the footer's loading progress, any other value hides it. */
    var loadMoreState = 1
    /**
     * Joined to each listing's projPhotoPath with no separator to form the cover URL, so one of
     * the two parts has to carry the slash; empty until the host sets it.
     */
    var photoDomain = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured here because the bind methods receive no parent; every holder in one
        // RecyclerView shares the same context.
        context = parent.context
        return when (viewType) {
            NewHouseFeedType.VideoAd.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_page_feed_new_house_video_ad, parent, false)
                VideoAdViewHolder(view)
            }
            NewHouseFeedType.FeedAd.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_page_feed_new_house_feed_ad, parent, false)
                FeedAdViewHolder(view)
            }
            NewHouseFeedType.Footer.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_page_feed_new_house_footer, parent, false)
                FooterViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_page_feed_new_house, parent, false)
                FeedViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoAdViewHolder) {
            // Expects the item's content to be an AdItem whose img list holds the artwork at index
            // 0 and the video URL at index 1, with the title at input index 0 and the target URL
            // at link index 0; a shorter list or another content type throws here.
            val ad = feedList[position].content as AdItem

            Glide.with(context).load((ad.img[0] as AdImgItem).content)
                .into(holder.ivVideoAdArtWork)
            holder.tvVideoAdTitle.text = (ad.input[0] as AdInputItem).content
            holder.clVideoAd.setOnClickListener {
                FocusWebViewActivity.naviToWebView(
                    context, WebViewParams.Builder().url((ad.link[0] as AdLinkItem).content).build()
                )
            }

            // The video starts on its own when ready, muted and looping, so a row in view plays
            // with no user action.
            player.playWhenReady = true
            player.volume = 0f
            player.repeatMode = Player.REPEAT_MODE_ALL
            val listener = object : Player.EventListener {
                // canPlay turns true only in the ready state; any other state, such as buffering
                // or idle, hides the video behind the artwork again and blocks
                // setVideoAdPlayStatus until playback is ready.
                override fun onPlaybackStateChanged(@Player.State state: Int) {
                    if (state == Player.STATE_READY) {
                        canPlay = true
                        holder.ivVideoAdArtWork.visibility = View.GONE
                    } else {
                        canPlay = false
                        holder.ivVideoAdArtWork.visibility = View.VISIBLE
                    }
                }
            }
            // Removes the listener from the previous bind first, so only the newest video row
            // reacts to state changes and old holders stop having their artwork toggled.
            videoAdListener?.let { player.removeListener(it) }
            videoAdListener = listener
            player.addListener(listener)
            // Because the player is shared, binding a second video row moves playback onto that
            // row's PlayerView.
            holder.exoAdView.player = player
            val videoSource = buildMediaSource(Uri.parse((ad.img[1] as AdImgItem).content))
            // Passing false keeps the current playback position rather than resetting it to the
            // start; prepare then loads the new source.
            player.setMediaSource(videoSource, false)
            player.prepare()
        }
        else if (holder is FeedAdViewHolder) {
            val ad = feedList[position].content as AdItem

            Glide.with(context).load((ad.img[0] as AdImgItem).content)
                .into(holder.ivFeedAdArtWork)
            holder.tvFeedAdTitle.text = (ad.input[0] as AdInputItem).content
            holder.clFeedAd.setOnClickListener {
                FocusWebViewActivity.naviToWebView(
                    context, WebViewParams.Builder().url((ad.link[0] as AdLinkItem).content).build()
                )
            }
        }
        else if (holder is FeedViewHolder) {
            // Listing rows must carry NewHouseFeedContent; every field below is read from it on
            // each bind, so a recycled holder shows only what this feed sets or what the helpers
            // reset.
            val feed = feedList[position].content as NewHouseFeedContent
            holder.tvMarketingInfo.text = feed.marketingInfo

            // The placeholder shows while loading and also on failure, so a broken URL leaves the
            // default image and not the previous row's cover.
            Glide.with(context)
                .load(photoDomain + feed.projPhotoPath)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(holder.ivFeedCover)

            // liveStatus 0 hides the badge; 1, 2 and 3 each set a color, a label and an icon; any
            // other value leaves the badge as the holder had it.
            when (feed.liveStatus) {
                0 -> {
                    holder.llLiveStatus.visibility = View.GONE
                }
                1 -> {
                    holder.llLiveStatus.visibility = View.VISIBLE
                    holder.llLiveStatus.setBackgroundColor(Color.parseColor("#FF605F"))
                    holder.tvLiveStatus.text = "直播中"
                    // The live icon is an animation list, so it is cast to AnimationDrawable and
                    // started right after being set; the other two icons are plain images.
                    holder.ivLiveStatus.setImageResource(R.drawable.anim_home_living_white)
                    (holder.ivLiveStatus.drawable as AnimationDrawable).start()
                }
                2 -> {
                    holder.llLiveStatus.visibility = View.VISIBLE
                    holder.llLiveStatus.setBackgroundColor(Color.parseColor("#FFBB41"))
                    holder.tvLiveStatus.text = "预告中"
                    holder.ivLiveStatus.setImageResource(R.drawable.icon_home_page_feed_new_house_upcoming)
                }
                3 -> {
                    holder.llLiveStatus.visibility = View.VISIBLE
                    holder.llLiveStatus.setBackgroundColor(Color.parseColor("#558FFF"))
                    holder.tvLiveStatus.text = "看回放"
                    holder.ivLiveStatus.setImageResource(R.drawable.icon_home_page_feed_new_house_replay)
                }
            }

            // A non-null vrUrl shows the VR flag and starts its animation; the flag's drawable
            // from the layout has to be an AnimationDrawable for the cast to succeed.
            if (feed.vrUrl != null) {
                holder.ivVrFlag.visibility = View.VISIBLE
                (holder.ivVrFlag.drawable as AnimationDrawable).start()
            } else {
                holder.ivVrFlag.visibility = View.GONE
            }

            // Each sale status uses one color for both the button outline and its text; a value
            // outside 0 to 2 keeps whatever the button showed before.
            when (feed.saleStatus) {
                0 -> {
                    holder.btnSaleStatus.apply {
                        text = "待售"
                        strokeColor = ColorStateList.valueOf(Color.parseColor("#FFAE1C"))
                        setTextColor(Color.parseColor("#FFAE1C"))
                    }
                }
                1 -> {
                    holder.btnSaleStatus.apply {
                        text = "在售"
                        strokeColor = ColorStateList.valueOf(Color.parseColor("#558FFF"))
                        setTextColor(Color.parseColor("#558FFF"))
                    }
                }
                2 -> {
                    holder.btnSaleStatus.apply {
                        text = "售罄"
                        strokeColor = ColorStateList.valueOf(Color.parseColor("#606060"))
                        setTextColor(Color.parseColor("#606060"))
                    }
                }
            }


            holder.tvHouseTitle.text = feed.projName

            // Each helper resets the views it owns before filling them, because the holder may
            // still show a different listing.
            setFeedAddressAndArea(holder, feed)

            setFeedFlags(holder, feed)

            setFeedPrice(holder, feed)

            setFeedPromote(holder, feed)

            // Opens the listing's detail screen, passing the pid as a string along with the
            // project name.
            holder.clFeed.setOnClickListener {
                val data = NaviBuildData().apply {
                    pid = feed.pid.toString()
                    projName = feed.projName
                }
                FocusBuildDetailActivity.naviToBuildDetail(context, data)
            }
        }
        else if (holder is FooterViewHolder) {
            // Only the value 0 shows the spinner; the host has to change loadMoreState and rebind
            // the footer for a new value to appear.
            if (loadMoreState == 0) {
                holder.progressLoadMore.visibility = View.VISIBLE
            } else {
                holder.progressLoadMore.visibility = View.GONE
            }
        }
    }

    /**
     * The footer row is there even when feedList is empty, so an empty feed still shows one footer
     * row.
     */
    override fun getItemCount(): Int {
        return feedList.size + 1  // extra 1 for footer
    }

    override fun getItemViewType(position: Int): Int {
        // With five feed items itemCount is 6, so position 5 is the footer and positions 0 to 4
        // read their type from feedList.
        return if (position + 1 == itemCount)
            NewHouseFeedType.Footer.type
        else
            feedList[position].type.type
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pausing happens on detach, not on recycle, so a video row that scrolls off stops playing
        // while its holder may still be cached.
        if (holder.itemViewType == NewHouseFeedType.VideoAd.type) {
            setVideoAdPlayStatus(false)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == NewHouseFeedType.VideoAd.type) {
            setVideoAdPlayStatus(true)
        }
    }

    /**
     * Fills the floor-area and address lines; the area line is reset to visible first so that a
     * recycled holder hidden for an earlier listing shows again.
     */
    private fun setFeedAddressAndArea(holder: FeedViewHolder, feed: NewHouseFeedContent) {
        holder.llHouseArea.visibility = View.VISIBLE
        // When both areas are 0 the line is hidden; when only one is 0 or the two are equal, the
        // larger one is shown alone, e.g. min 0 and max 120 give one value of 120; otherwise a
        // range is shown, e.g. 89 and 143 give 89-143.
        if (feed.minBuildingArea + feed.maxBuildingArea == 0) {
            holder.llHouseArea.visibility = View.GONE
        } else if (feed.minBuildingArea * feed.maxBuildingArea == 0
            || feed.minBuildingArea == feed.maxBuildingArea
        ) {
            holder.tvHouseArea.text = "建面 ${feed.minBuildingArea.coerceAtLeast(feed.maxBuildingArea)}㎡"
        } else {
            holder.tvHouseArea.text =
                "建面 ${feed.minBuildingArea}-${feed.maxBuildingArea}㎡"
        }

        // The address is the first district name followed by the first business-circle name after
        // a separator dot; districtNames must not be empty, while a null or empty circleDesc drops
        // the separator.
        holder.tvHouseAddress.text =
            feed.districtNames[0] + (if (feed.circleDesc.isNullOrEmpty()) {
                ""
            } else {
                "·" + feed.circleDesc[0]
            })
    }

    /**
     * Builds up to three tags from the first entry of the property type, construction type and
     * project feature lists, in that order; missing lists are skipped, so the tags shift left,
     * e.g. with no construction type the feature tag goes into tvFlag2.
     */
    private fun setFeedFlags(holder: FeedViewHolder, feed: NewHouseFeedContent) {
        holder.tvFlag1.visibility = View.GONE
        holder.tvFlag2.visibility = View.GONE
        holder.tvFlag3.visibility = View.GONE

        val flagList = ArrayList<String>()
        if (!feed.propertyTypeDesc.isNullOrEmpty()) {
            flagList.add(feed.propertyTypeDesc[0])
        }
        if (!feed.constructTypesDesc.isNullOrEmpty()) {
            flagList.add(feed.constructTypesDesc[0])
        }
        if (!feed.projFeatureDesc.isNullOrEmpty()) {
            flagList.add(feed.projFeatureDesc[0])
        }
        // The third tag is filled first so its overflow check can be posted right away; the check
        // is independent of the order in which the other two are set.
        if (flagList.size > 2) {
            holder.tvFlag3.apply {
                visibility = View.VISIBLE
                text = flagList[2]
                // hide the third flag if it does not fit
                post {
                    // The posted block runs after layout; if the first line of tvFlag3 has any
                    // ellipsized characters, the tag is hidden instead of being shown cut off. A
                    // null layout skips the check.
                    layout?.let {
                        if (it.getEllipsisCount(0) > 0) {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
        if (flagList.size > 1) {
            holder.tvFlag2.apply {
                visibility = View.VISIBLE
                text = flagList[1]
            }
        }
        if (flagList.size > 0) {
            holder.tvFlag1.apply {
                visibility = View.VISIBLE
                text = flagList[0]
            }
        }
    }

    /**
     * Shows the price for exactly one text, the price-pending text, at a smaller size with no
     * unit; any other priceDesc is reduced to its digits and shown larger with a unit.
     */
    private fun setFeedPrice(holder: FeedViewHolder, feed: NewHouseFeedContent) {
        if (feed.priceDesc == "价格待定") {
            holder.tvPriceNum.text = feed.priceDesc
            holder.tvPriceNum.textSize = 15f
            holder.tvPriceUnit.visibility = View.GONE
        } else {
            // Every non-digit character is removed, e.g. a description of 32000 followed by a unit
            // becomes 32000; priceType 1 sets a per-square-meter unit and 2 a per-unit unit, and
            // any other value leaves the unit text as it was.
            holder.tvPriceNum.text =
                Pattern.compile("[^0-9]").matcher(feed.priceDesc).replaceAll("")
            holder.tvPriceUnit.visibility = View.VISIBLE
            holder.tvPriceNum.textSize = 18f
            if (feed.priceType == 1) {
                holder.tvPriceUnit.text = "元/平"
            }
            if (feed.priceType == 2) {
                holder.tvPriceUnit.text = "万元/套"
            }
        }
    }

    /**
     * Hides every promotion view first, then gathers up to five colored badges with their titles
     * and shows the first three of them in rows.
     */
    private fun setFeedPromote(holder: FeedViewHolder, feed: NewHouseFeedContent) {
        holder.ivPromotionMore.visibility = View.GONE
        holder.llPromotion1.visibility = View.GONE
        holder.llPromotion23.visibility = View.GONE

        holder.llPromotion2.visibility = View.GONE
        holder.llPromotion3.visibility = View.GONE

        val promotions = ArrayList<Triple<Int, String, String>>()

        var welfareGift: Triple<Int, String, String>? = null
        var welfareHongbao: Triple<Int, String, String>? = null
        // For each welfare type the last matching entry wins, since a later one overwrites the
        // earlier; type 1 entries must have a non-null title or the !! throws.
        feed.welfareList?.forEach {
            if (it.type == 0) {
                welfareGift = Triple(
                    Color.parseColor("#FB9C6E"),
                    "惠",
                    "看房即可领取${getNoMoreThanTwoDigits(it.unitPrice)}元现金红包"
                )
            }
            if (it.type == 1) {
                welfareHongbao = Triple(
                    Color.parseColor("#6AD5EE"),
                    "礼",
                    "看房即可兑换${it.title!!}购房享受98折"
                )
            }
        }
        // List order sets row order: type-0 welfare first, then type-1 welfare, then group
        // viewing, preview live and opening time.
        welfareGift?.let {
            promotions.add(it)
        }
        welfareHongbao?.let {
            promotions.add(it)
        }

        // ifBlank turns blank titles into null, so empty or whitespace-only titles add no row, the
        // same as a null one.
        feed.kanfangtuanTitle?.ifBlank { null }?.let {
            promotions.add(
                Triple(Color.parseColor("#74A3FC"), "团", it)
            )
        }
        feed.previewLiveTitle?.ifBlank { null }?.let {
            promotions.add(
                Triple(Color.parseColor("#FB7388"), "播", it)
            )
        }
        feed.openStartTime?.ifBlank { null }?.let {
            promotions.add(
                Triple(Color.parseColor("#59D288"), "开", it)
            )
        }

        // The expanded state lives on the feed item and not the holder, so it survives recycling;
        // promoteCollapse true shows llPromotion23 and the collapse icon.
        if (feed.promoteCollapse) {
            holder.ivPromotionMore.setImageResource(R.drawable.icon_home_page_feed_new_house_collapse)
            holder.llPromotion23.visibility = View.VISIBLE
        } else {
            holder.ivPromotionMore.setImageResource(R.drawable.icon_home_page_feed_new_house_expand)
            holder.llPromotion23.visibility = View.GONE
        }

        // Clicking flips the stored state and applies it at once to this holder, with the same two
        // branches as the bind above.
        holder.ivPromotionMore.setOnClickListener {
            feed.promoteCollapse = !feed.promoteCollapse
            if (feed.promoteCollapse) {
                holder.ivPromotionMore.setImageResource(R.drawable.icon_home_page_feed_new_house_collapse)
                holder.llPromotion23.visibility = View.VISIBLE
            } else {
                holder.ivPromotionMore.setImageResource(R.drawable.icon_home_page_feed_new_house_expand)
                holder.llPromotion23.visibility = View.GONE
            }
        }

        if (promotions.isNotEmpty()) {
            holder.llPromotion1.visibility = View.VISIBLE

            holder.cvPromotionFlag1.setCardBackgroundColor(promotions[0].first)
            holder.tvPromotionFlag1.text = promotions[0].second
            holder.tvPromotionTitle1.text = promotions[0].third

            // With one promotion the toggle is INVISIBLE, keeping its space in the layout; with
            // two or more it is shown, and a third row is filled only when there are at least
            // three.
            if (promotions.size == 1) {
                holder.ivPromotionMore.visibility = View.INVISIBLE
            } else if (promotions.size > 1) {
                holder.ivPromotionMore.visibility = View.VISIBLE
                holder.llPromotion2.visibility = View.VISIBLE

                holder.cvPromotionFlag2.setCardBackgroundColor(promotions[1].first)
                holder.tvPromotionFlag2.text = promotions[1].second
                holder.tvPromotionTitle2.text = promotions[1].third
                if (promotions.size >= 3) {
                    holder.llPromotion3.visibility = View.VISIBLE

                    holder.cvPromotionFlag3.setCardBackgroundColor(promotions[2].first)
                    holder.tvPromotionFlag3.text = promotions[2].second
                    holder.tvPromotionTitle3.text = promotions[2].third
                }
            }
        } else {
            // Repeats the resets from the start of the method for the case where no promotion was
            // gathered.
            holder.ivPromotionMore.visibility = View.GONE
            holder.llPromotion1.visibility = View.GONE
            holder.llPromotion23.visibility = View.GONE
        }
    }

    /**
     * True only while the player reports the ready state; it gates setVideoAdPlayStatus so that
     * scrolling does not change playback before the video has loaded.
     */
    private var canPlay = false

    /**
     * The one listener now attached to the shared player; a non-null value also shows that a video
     * row was bound and so the lazy player was built.
     */
    private var videoAdListener: Player.EventListener? = null

    /** change videoAd's play status with visible, once the video is ready. */
    fun setVideoAdPlayStatus(visible: Boolean) {
        // Does nothing until the player has reached the ready state, so attach and detach calls
        // made before then are ignored.
        if (canPlay) {
            val playWhenReady = player.playWhenReady
            // xor is true only when the wanted state differs from the current one, e.g. visible
            // true with playWhenReady false sets it to true; matching states are left alone.
            if (visible xor playWhenReady) {
                player.playWhenReady = !playWhenReady
            }
        }
    }

    /** Releases the video ad player when its screen is destroyed, if a video ad row has built it. */
    fun releasePlayer() {
        // The listener check keeps this from touching the lazy player when no video row was bound,
        // since the first access would build a player only to release it.
        if (videoAdListener != null) {
            player.release()
        }
    }

    /**
     * Wraps the URI in a progressive media source read through a default data source factory made
     * from the captured context.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.Builder().setUri(uri).build())
    }

    /** Drops trailing zeros and a trailing dot, e.g. 1.10 -> "1.1", 2.0 -> "2". */
    private fun getNoMoreThanTwoDigits(number: Double): String {
        // Works on the Double's text form, so a whole number such as 50.0 becomes 50 and 12.50
        // becomes 12.5.
        return number.toString().trimEnd('0').trimEnd('.')
    }
}
