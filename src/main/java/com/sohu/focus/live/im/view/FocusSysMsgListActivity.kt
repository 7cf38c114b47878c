/*
 * Shows the system conversation as a message list driven by a ChatPresenter, which calls back
 * through the ChatView methods this activity implements. onCreate binds the layout, wires the
 * RecyclerView and then asks the presenter for chat info. Only onRecentMessages and onMoreMessages
 * change the list; the other callbacks have empty bodies. When a scroll settles at the top, older
 * messages are requested from the first item, and the top row's position and offset are recorded
 * so that onMoreMessages can keep that row in place after it prepends. Tapping a message that has
 * a redirect URL opens it in a web view.
 */
package com.sohu.focus.live.im.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity
import com.sohu.focus.live.databinding.ActivitySysMsgListBinding
import com.sohu.focus.live.im.contract.ChatView
import com.sohu.focus.live.im.model.ChatDetailModel
import com.sohu.focus.live.im.model.ConversationType
import com.sohu.focus.live.im.model.VO.BrokerCardVO
import com.sohu.focus.live.im.model.base.Message
import com.sohu.focus.live.im.presenter.ChatPresenter
import com.sohu.focus.live.kernel.http.BaseModel
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.live.publisher.model.RoomModel
import com.sohu.focus.live.me.profile.model.BlackDetailModel
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.sohu.focus.live.user.model.UserInfoModel
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.ext.message.TIMMessageDraft
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Collections

class FocusSysMsgListActivity : FocusBaseFragmentActivity(), ChatView {

    companion object SysMsgListLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FocusSysMsgListActivity::class.java))
        }
    }

    /**
     * Created in initData; the scroll listener that initView registers earlier reads it only on a
     * later scroll event.
     */
    private lateinit var chatPresenterProxy: ChatPresenter

    lateinit var binding: ActivitySysMsgListBinding
    private val adapter: SysConversationAdapter = SysConversationAdapter(this@FocusSysMsgListActivity)
    /**
     * Adapter position and pixel top of the first visible row, written by getPositionAndOffset and
     * read by onMoreMessages.
     */
    private var lastOffset = 0
    private var lastPosition = 0
    private val layoutManager = LinearLayoutManager(this@FocusSysMsgListActivity)
    /**
     * Id of the message that the last load-more request started from. Settling at the top again
     * with the same first message, for example after no older messages arrived, sends no second
     * request.
     */
    private var loadingMoreMsgId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_msg_list)
        binding.title.applyDefaultStyle()
        initView()
        initData()
    }


    private fun initView() {

        binding.rvSysList.layoutManager = layoutManager
        binding.rvSysList.adapter = adapter
        binding.rvSysList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动已结束
                    // 列表已到顶部时才拉取更多
                    if (!binding.rvSysList.canScrollVertically(-1)) {
                        // An empty adapter yields null, which skips the request but still records
                        // the position.
                        val firstMsg = if (adapter.count > 0) adapter.getItem(0) else null
                        // 如果第一条消息为msg不为空且msg的id和上次不相等
                        if (firstMsg != null && firstMsg.id != loadingMoreMsgId) {
                            chatPresenterProxy.loadMoreMessages(firstMsg)
                            loadingMoreMsgId = firstMsg.id
                        }
                        // 记录当前列表的位置offset偏移量
                        getPositionAndOffset()
                    }
                }
            }
        })
    }

    private fun initData() {
        chatPresenterProxy = ChatPresenter(this@FocusSysMsgListActivity, "", ConversationType.SYSTEM, 2)
        chatPresenterProxy.loadChatInfo()
    }

    /**
     * A null list leaves the current rows untouched, while an empty list clears them.
     */
    override fun onRecentMessages(msgs: List<Message<*>>?) {
        if (msgs == null) {
            return
        }

        adapter.clear()
        if (StringUtils.isNotEmpty(msgs)) {
            // Reverses the caller's list in place, so rows appear in the opposite order to the one
            // received.
            Collections.reverse(msgs)

            adapter.addAll(msgs)
            // With 10 or more messages the rows stack from the bottom; with fewer they stay
            // aligned to the top.
            layoutManager.setStackFromEnd(msgs.size >= 10)
        }
        binding.rvSysList.scrollToPosition(adapter.count - 1)

    }

    /**
     * A null or empty list does nothing. Otherwise the older messages are reversed and inserted at
     * index 0, which pushes every shown row down by their count, so the saved position is advanced
     * by that count. For example, if the top row was at 0 with offset -12 and 20 messages arrive,
     * the list scrolls to position 20 at offset -12, keeping the same message in view.
     */
    override fun onMoreMessages(msgs: List<Message<*>>?) {
        if (StringUtils.isNotEmpty(msgs)) {
            Collections.reverse(msgs)
            adapter.addData(msgs, 0)
            adapter.notifyDataSetChanged()
            lastPosition += msgs!!.size
            if (binding.rvSysList.layoutManager != null && lastPosition >= 0) {
                (binding.rvSysList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastPosition, lastOffset)
            }
        }
    }

    override fun onNoMoreMessages() {

    }

    override fun onCheckBlacklist(model: BlackDetailModel?) {
    }

    override fun onAddToBlacklist() {
    }

    override fun onGetChatDetail(model: ChatDetailModel?) {
    }

    override fun onGetRoomDetail(result: RoomModel?) {
    }

    override fun onUserLike(model: BaseModel?) {
    }

    override fun onLeftInfo(infoData: UserInfoModel.UserInfoData?) {
    }

    override fun onRightInfo(infoData: UserInfoModel.UserInfoData?) {
    }

    fun onGetBrokerInfo(brokerInfo: BrokerCardVO?) {
    }


    fun onNotifyChanged() {
    }

    override fun onProgressDismiss() {
    }


    fun startSendVoice() {
    }

    fun endSendVoice() {
    }

    fun cancelSendVoice() {
    }

    override fun sending() {
    }

    override fun onSendMessageSuccess(message: TIMMessage?) {
    }

    override fun onSendMessageFail(code: Int, desc: String?, message: TIMMessage?) {
    }

    fun sendPhoto() {
    }

    fun sendImage() {
    }

    override fun sendText() {
    }

    fun sendFile() {
    }

    fun sendVideo(path: String?) {
    }

    fun clearAllMessage() {
    }


    override fun onNewMessage(message: TIMMessage?) {
    }

    fun onNewMessage(messages: MutableList<TIMMessage>?) {
    }

    override fun showDraft(draft: TIMMessageDraft?) {
    }

    /**
     * Child 0 is the topmost attached row; with no children, the previous values stay as they
     * were.
     */
    private fun getPositionAndOffset() {
        val topView = layoutManager.getChildAt(0)
        if (topView != null) {
            lastOffset = topView.top
            lastPosition = layoutManager.getPosition(topView)
        }
    }

    /**
     * Every row uses the same holder, so viewType is not consulted.
     */
    inner class SysConversationAdapter(context: Context) : RecyclerArrayAdapter<Message<*>>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return SysConversationViewHolder(parent)
        }

    }

    inner class SysConversationViewHolder(parent: ViewGroup) : BaseViewHolder<Message<*>>(parent, R.layout.im_conversation_text_holder) {
        var avatar: CircleImageView
        var date: TextView
        var content: TextView

        init {
            avatar = findView(R.id.sys_avatar)
            date = findView(R.id.sys_date)
            content = findView(R.id.sys_content)
        }

        /**
         * Each bind replaces the click listener, so a recycled row opens the URL of the message it
         * now shows. Rows with no httpMsg or a blank redirectUrl do nothing when tapped.
         */
        override fun setData(data: Message<*>) {
            date.text = TimeUtils.formatTime(data.createTime, context)
            content.text = data.getContent(this@FocusSysMsgListActivity)
            itemView.setOnClickListener {
                if (data.httpMsg != null) {
                    if (StringUtils.isNotBlank(data.httpMsg.redirectUrl)) {
                        FocusWebViewActivity.naviToWebView(this@FocusSysMsgListActivity, WebViewParams.Builder().title(FocusApplication.getInstance().getString(R.string.default_web_view_title)).url(data.httpMsg.redirectUrl).build())
                    }
                }
            }
        }
    }
}
