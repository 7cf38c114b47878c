/*
 * Enum singleton that runs a live quiz room. Pushed question, answer and statistics messages
 * become commands queued on one shared invoker, and each push is skipped when the invoker already
 * reports a matching key. A clock tick carrying server time in milliseconds runs the queued
 * commands against the bound activity's fragment manager, but only while the foreground flag is
 * set. bindActivity attaches the main presenter and registers for lifecycle callbacks, which
 * switch that flag. Answers are submitted through the presenter with the program id of the latest
 * accepted question, and clear() tears the session down.
 */
package com.sohu.focus.live.live.answer;

import android.util.SparseIntArray;

import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.PoolUtils.ObjectPool;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.command.AnswerMessageCommand;
import com.sohu.focus.live.live.answer.command.QuestionCommand;
import com.sohu.focus.live.live.answer.command.StatisticsCommand;
import com.sohu.focus.live.live.answer.listener.AnswerMessageListener;
import com.sohu.focus.live.live.answer.presenter.AnswerPresenter;
import com.sohu.focus.live.live.answer.item.AnswerItem;
import com.sohu.focus.live.live.answer.item.QuestionItem;
import com.sohu.focus.live.live.answer.item.StatisticsItem;
import com.sohu.focus.live.live.answer.view.AnswerView;
import com.sohu.focus.live.live.answer.model.AnswerIM;
import com.sohu.focus.live.live.answer.model.AnswerResultModel;
import com.sohu.focus.live.live.answer.model.AnswerUserInfoModel;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO.HeroListModel;
import com.sohu.focus.live.live.answer.model.QuestionIM;
import com.sohu.focus.live.live.answer.model.StatisticsIM;
import com.sohu.focus.live.main.LifeCycleListener;
import com.sohu.focus.live.util.SoundPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 抢答直播场控
 */

public enum AnswerCenter implements AnswerMessageListener,AnswerView,LifeCycleListener {

	/**
	 * The single instance, so every field below is process-wide state shared by all callers.
	 */
	INSTANCE;

	/**
	 * 直播聊天室
	 */
	public static String AnswerRoomId ;
	public static final String TAG = "live_answer";

	static {
		// The chat room id is chosen once, at class load, from AppUrls.env; any value other than
		// 0, 1 or 2 falls back to the same id as 0.
		switch (AppUrls.env){
			case 0:
				AnswerRoomId = "@TGS#bUOHOKBFA";
				break;
			case 1:
				AnswerRoomId = "@TGS#bAJGOKBFF";
				break;
			case 2:
				AnswerRoomId = "@TGS#bH4TRCBF5";
				break;
			default:
				AnswerRoomId = "@TGS#bUOHOKBFA";
				break;
		}
	}

    /**
     * User status per problem number, created with capacity 12; it is read when an answer arrives,
     * where a missing entry yields 3, and it is emptied by clear().
     */
    public final SparseIntArray userStatusCache = new SparseIntArray(12);

	/**
	 * Every add, containment check and execute runs under a lock on this object, so pushes and
	 * ticks don't interleave inside the invoker.
	 */
	private final ImInvoker invoker = new ImInvoker();

	/**
	 * Set from the most recent accepted question and sent with each submitted answer; null until a
	 * question arrives or setProgramId is called.
	 */
	private String programId;

	/**
	 * Spare presenters handed out by getAnswerPresenter; each is detached and the pool emptied in
	 * clear().
	 */
	private ObjectPool<AnswerPresenter> presenterPool = new ObjectPool<>(12);
	private AnswerPresenter answerPresenter = new AnswerPresenter();

	private  SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss.SSS");

	//服务器时间
	private Date serverDate = new Date();
	/**
	 * Last server time passed to tick, in milliseconds.
	 */
	private long  curServerTimestamp;

	//答案显示时间
	private Date answerDate = new Date();

	//判断是否在前台，不在前台不处理Im
	private volatile boolean isForeground = false;

	private SoundPlayer soundPlayer = new SoundPlayer();

	/**
	 * Its fragment manager is passed to executing commands; it is null before bindActivity and
	 * after clear(), and then commands get a null manager.
	 */
	private FragmentActivity shadowActivity;

	/**
	 * Must run before ticks can reach any UI; it marks the room foreground at once rather than
	 * waiting for a resume callback.
	 */
	public void bindActivity(FocusBaseFragmentActivity activity){
		shadowActivity = activity;
		answerPresenter.attach(this);
		activity.addLifeCycleListener(this);
		isForeground = true;
	}

	/**
	 * 收到问题
	 */
	public void onGetPushQuestionIM(QuestionIM questionIM) {
		if(questionIM==null){
			if (LogSettings.isDebug) {
				Logger.getInstance().debug(TAG,"get question im and parse failed");
			}else {
				Logger.getInstance().info(TAG, "question parse err");
			}
			return;
		}

		synchronized (invoker){
			// The duplicate key is problemNo + 100, e.g. problem 3 checks 103, so a repeated push
			// of the same question is dropped while the invoker still reports that key; programId
			// changes only for accepted questions.
			if (!invoker.containsCommand(questionIM.problemNo + 100)) {
				this.programId = questionIM.programId;
				invoker.addCommand(new QuestionCommand(new QuestionItem(questionIM)));
				printLog(questionIM);
			}
		}
	}

	/**
	 * 收到答案
	 */
	public void onGetPushAnswerIM(AnswerIM answerIM) {
		if(answerIM ==null){
			if (LogSettings.isDebug) {
				Logger.getInstance().debug(TAG,"get answer im and parse failed");
			}else {
				Logger.getInstance().info(TAG, "answer parse err");
			}
			return;
		}
		synchronized (invoker){
			// Answers use problemNo + 1000 (problem 3 checks 1003), a key range apart from the
			// question keys.
			if(!invoker.containsCommand(answerIM.problemNo+1000)) {
				invoker.addCommand(new AnswerMessageCommand(new AnswerItem(answerIM,userStatusCache.get(answerIM.problemNo, 3))));
				printLog(answerIM);
			}
		}
	}

	/**
	 * 收到显示榜单
	 */
	public void onGetShowStatisticsIM(StatisticsIM item) {
		if(item ==null){
			if (LogSettings.isDebug) {
				Logger.getInstance().debug(TAG,"get statistics im and parse failed");
			}else {
				Logger.getInstance().info(TAG, "list parse err");
			}
			return;
		}
		synchronized (invoker) {
			// Statistics use the fixed key 10000, so only one statistics command is accepted while
			// the invoker still reports it.
			if (!invoker.containsCommand(10000)) {
				invoker.addCommand(new StatisticsCommand(new StatisticsItem(item)));
				printLog(item);
			}
		}
	}

	@Override
	public void submitAnswerSuccess() {
		Logger.getInstance().debug(TAG,"submit answer success");
	}

	@Override
	public void submitAnswerFailed() {
		Logger.getInstance().debug(TAG,"submit answer failed");
	}

	public void submitAnswer(String answer,int answerType){
		// A null answer is sent as an empty string; programId is still null if no question has
		// been accepted.
		answerPresenter.submitAnswer(programId,answerType, StringUtils.nullToEmpty(answer));
		printLog(answer);
	}


	/**
	 * 时钟同步
	 * @param curServerTimestamp ms
	 */
	public void tick(long curServerTimestamp){
		// Stored before the foreground check, so getCurServerTimestamp stays current while the
		// room is paused.
		this.curServerTimestamp = curServerTimestamp;
		if(isForeground) {
			// hasCommand is checked outside the lock as a quick skip; execute runs inside it, so a
			// push arriving mid-tick waits.
			if (invoker.hasCommand()) {
				synchronized (invoker) {
					invoker.execute(curServerTimestamp, shadowActivity != null ? shadowActivity.getSupportFragmentManager() : null);
				}
			}
		}
	}

	@Override
	public void onActivityResumed(FocusBaseFragmentActivity activity) {
		isForeground = true;
		Logger.getInstance().info(TAG,"answer room resume");
	}

	@Override
	public void onActivityPaused(FocusBaseFragmentActivity activity) {
		isForeground = false;
		Logger.getInstance().info(TAG,"answer room pause");
	}

	public AnswerPresenter getAnswerPresenter(){
		// Reuses a pooled presenter when acquire yields one, otherwise creates a new one; callers
		// return it through recycleAnswerPresenter.
		AnswerPresenter presenter = presenterPool.acquire();
		return presenter != null ? presenter : new AnswerPresenter();
	}

	public void recycleAnswerPresenter(AnswerPresenter presenter){
		presenterPool.release(presenter);
	}


	public void playSound(final int soundId){
		soundPlayer.play(soundId);
	}

	public String getProgramId(){
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	private void printServerTimeLog(long serverTime){
		if(LogSettings.isDebug) {
			if(isForeground) {
				// serverDate is a single Date reset for each format call.
				serverDate.setTime(serverTime);
				Logger.getInstance().verbose(TAG, "server：" + dataFormat.format(serverDate));
			}else{
				Logger.getInstance().verbose(TAG, "答题直播不在前台，不处理im");
			}
		}
	}

	public void printCurServerTime(){
		if(LogSettings.isDebug) {
			serverDate.setTime(curServerTimestamp);
			Logger.getInstance().debug(TAG, "server：" + dataFormat.format(serverDate));
		}
	}

	/**
	 * 单位毫秒
	 */
	public long getCurServerTimestamp(){
		return curServerTimestamp;
	}

	private void printLog(String answer){
		// A null or empty answer is logged as a timeout with no choice made; non-debug builds log
		// the raw server timestamp instead of a formatted time.
		if(StringUtils.isEmpty(answer)){
			if(LogSettings.isDebug) {
				Logger.getInstance().debug(TAG,"答题超时，用户未选择答案");
			}else {
				Logger.getInstance().info(TAG,"choose null, time: "+ curServerTimestamp);
			}
		}else{
			if(LogSettings.isDebug) {
				Logger.getInstance().debug(TAG,"用户选择了答案: " + answer );
			}else {
				Logger.getInstance().info(TAG,"choose"+ answer+", time: "+ curServerTimestamp);
			}
		}
	}

	private void printLog(QuestionIM questionIM){
		if(LogSettings.isDebug){
			answerDate.setTime(questionIM.startTime);
			String start = dataFormat.format(answerDate);
			answerDate.setTime(questionIM.endTime);
			String end = dataFormat.format(answerDate);
			Logger.getInstance().debug(TAG, "get question im，" + "start：" + start + ", end：" + end);
		}else {
			Logger.getInstance().info(TAG,"on get "+ questionIM.problemNo +" question, start: "+ questionIM.startTime+", end: "+ questionIM.endTime);
		}
	}

	private void printLog(AnswerIM item){
		if(LogSettings.isDebug){
			answerDate.setTime(item.startTime);
			String start = dataFormat.format(answerDate);
			answerDate.setTime(item.endTime);
			String end = dataFormat.format(answerDate);
			// mode 0 logs avgReward; any other mode logs challengeReward.
			Logger.getInstance().debug(TAG, "get answer im, " + "题目:"+item.problemNo + ", 获奖金额:" + (item.mode == 0 ? item.avgReward : item.challengeReward)
					+ "，start：" + start + ", end：" + end);
		}else {
			Logger.getInstance().info(TAG,"on get "+ item.problemNo +" answer, start: "+ item.startTime+", end: "+ item.endTime);
		}
	}

	private void printLog(StatisticsIM item){
		if(LogSettings.isDebug){
			answerDate.setTime(item.startTime);
			String start = dataFormat.format(answerDate);
			answerDate.setTime(item.endTime);
			String end = dataFormat.format(answerDate);
			Logger.getInstance().debug(TAG, "get hero im，" + "start：" + start + ", end：" + end);
		}else {
			Logger.getInstance().info(TAG,"on get list, start: "+ item.startTime+", end："+ item.endTime);
		}
	}

	/**
	 * Resets the singleton for the next session: the activity reference, queued commands and
	 * status cache are dropped, the foreground flag is cleared, and the sound player is released.
	 */
	public void clear() {
		Logger.getInstance().debug(TAG,"clear cache");
		answerPresenter.detach();
		shadowActivity = null;
		invoker.clear();
		userStatusCache.clear();
		isForeground = false;
		// toArray yields plain Objects, hence the instanceof check before each detach.
		for (Object obj : presenterPool.toArray()) {
			if (obj instanceof AnswerPresenter) {
				((AnswerPresenter) obj).detach();
			}
		}
		presenterPool.clear();
		soundPlayer.release();
	}

	@Override
	public void onActivityCreated(FocusBaseFragmentActivity activity) {

	}

	@Override
	public void onActivityDestroyed(FocusBaseFragmentActivity activity) {

	}

	@Override
	public void onSaveInstanceState(FocusBaseFragmentActivity activity) {

	}

	@Override
	public void onActivityStarted(FocusBaseFragmentActivity activity) {

	}

	@Override
	public void onActivityStopped(FocusBaseFragmentActivity activity) {

	}

	@Override
	public void onRestoreInstanceState(FocusBaseFragmentActivity activity) {

	}

	@Override
	public void onGetAnswerResult(AnswerResultModel resultModel) {

	}

	@Override
	public void onGetUserInfo(AnswerUserInfoModel userInfoModel) {

	}

	@Override
	public void onGetHeroList(HeroListModel heroListModel) {

	}

}
