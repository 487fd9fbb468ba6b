/*
 * Runs a walkie-talkie session as a bound foreground service that subclasses complete through
 * initSubsystems. Binding reads the host flag, channel name and group owner MAC from the intent,
 * publishes ChannelNotFormedEvent, routes audio to a Bluetooth SCO headset when one is present,
 * and waits for LeaveChannelEvent to disconnect and stop. connectToHost builds this device's
 * Joiner and starts collecting subscription state and incoming packets, which JoinerLookup
 * handles. emitChannelFormedState turns hostIp, hostPassword and the joiner list into a
 * ChannelFormedEvent on the replayed event flow. Starting shows the ongoing notification;
 * destroying logs a duration bucket, stops SCO, releases audio and drops the P2P link.
 */
package app.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.bluetooth.mapper.FlowOperator
import app.core.P2pController
import app.core.PaymentStatus
import app.core.PeerRepository
import app.core.SettingsStore
import app.core.SubscriptionManager
import app.core.WalkieNetwork
import helper.ServiceHelper as LogManager
import app.notification.startForegroundCompat
import app.timer.ObservedValueBinder
import app.ui.support.ChannelFormedEvent
import app.ui.support.ChannelNotFormedEvent
import app.ui.support.TaggedArgs
import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.data.AudioRepository
import com.priretia.bluetoothlive.model.Joiner
import com.priretia.bluetoothlive.model.WalkieStatusPacket
import com.priretia.bluetoothlive.model.WalkieTalkieMode
import com.priretia.bluetoothlive.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import event.LeaveChannelEvent
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * ウォーキートーキーサービスの基底クラス
 *
 * - フォアグラウンドサービスとして動作し、バインド経由で各種リポジトリと通信します。
 * - イベント/コマンド/ステータス/メッセージの各フローを公開します。
 */
abstract class WalkieTalkieBaseService : AndroidServiceBase() {

    // 依存コンポーネント
    @Inject
    lateinit var networkRepository: P2pController

    /**
     * Supplies peersFlow for locationFlow and peersStateFlow for loadingFlow.
     */
    @Inject
    protected lateinit var locationRepository: PeerRepository

    @Inject
    lateinit var settingsRepository: SettingsStore

    /**
     * Its subscriptionState is collected from connectToHost and drives checkPaymentStatus.
     */
    @Inject
    protected lateinit var paymentRepository: SubscriptionManager

    /**
     * Only its context is used here, to get the analytics instance in onDestroy.
     */
    @Inject
    lateinit var logManager: LogManager


    /** 自身が主権（ホスト）かどうか */
    var isHost = false

    // フォーメーション情報（イベントで配信）
    var channelName: String? = null
    var groupOwnerMacAddress: String? = null
    /**
     * Both this and hostPassword must be non-null for emitChannelFormedState to publish
     * ChannelFormedEvent; if either is null it publishes ChannelNotFormedEvent instead.
     */
    var hostIp: String? = null
    var hostPassword: String? = null

    /** PTT/VAD のモード */
    var mode: WalkieTalkieMode = WalkieTalkieMode.PushToTalk

    /** バインダ実装（サービス→UI/他コンポーネントへAPIを提供） */
    protected val binder = LocalBinder()

    /** 接続開始済みフラグ */
    var connectionStarted = false

    // 参加者管理
    lateinit var me: Joiner

    /**
     * Participant list; sendToOtherJoiners skips any entry whose ip equals me.ip.
     */
    val joiners = arrayListOf<Joiner>()

    // 統計系
    @JvmField protected var startTimeMillis: Long = 0
    /**
     * Only read here, sent as a string in the session-ended analytics event.
     */
    var maxJoiners = 0

    // ジョブ/入出力/タイマー
    var serviceScope: Job? = null
    /**
     * Must be assigned before onDestroy runs, because onDestroy calls destroy() on it
     * unconditionally.
     */
    lateinit var audioRepository: AudioRepository
    /**
     * Must be assigned before connectToHost, which collects its packetFlow.
     */
    lateinit var datagramRepository: WalkieNetwork
    /**
     * Created only when the free period has ended, and cancelled in onDestroy.
     */
    private var connectionTimer: CountDownTimer? = null

    // ------- イベント/コマンド/ステータスの内部SharedFlow -------

    private val _events = MutableSharedFlow<Any>(replay = 1)

    /** 主要イベントの配信口 */
    val stateFlow = _events.asSharedFlow()

    /**
     * Created with no replay or buffer: a value emitted with no subscriber is dropped, and with
     * subscribers emit suspends until each has received it.
     */
    private val _commands = MutableSharedFlow<Any>()

    /** コマンドの購読口 */
    protected val commands: Flow<Any> = _commands.asSharedFlow()

    /**
     * Countdown length in milliseconds; stays null until checkPaymentStatus finds the free period
     * over and sets it to 600000.
     */
    internal val _status = MutableStateFlow<Long?>(null)

    /** ステータス通知の購読口（null初期） */
    val countdownFlow = _status.asStateFlow()

    /** 一般メッセージの配信口 */
    val _message = MutableSharedFlow<TaggedArgs>()

    final override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        Log.i(TAG, "onBind")
        // The extra defaults to true, so an intent without it binds as host.
        isHost = intent.getBooleanExtra("isHost", true)
        channelName = intent.getStringExtra("channelName")
        groupOwnerMacAddress = intent.getStringExtra("groupOwnerMacAddress")

        // 状態リセット通知
        _events.tryEmit(ChannelNotFormedEvent)

        // Bluetooth マイク使用開始
        useBluetoothMicrophone()

        // 派生クラスの初期化処理
        initSubsystems()

        // Leaving from the screen (LeaveChannelEvent on the bus): a guest sends Leave, a host
        // dismisses the others, then the service stops. Once taken, the leave is finished even if
        // the service is stopped meanwhile (Home stops it as soon as it shows).
        eventBus.eventFlow
            .filter { it is LeaveChannelEvent }
            .onEach {
                withContext(NonCancellable) { DisconnectRoutine(this@WalkieTalkieBaseService)() }
                // Runs only after DisconnectRoutine has returned, so the leave packets go out
                // before the service stops.
                stopSelf()
            }
            .launchIn(lifecycleScope)

        return binder
    }

    /** 派生クラスで実装：入出力やリポジトリの初期化など */
    protected abstract fun initSubsystems()

    /** ChannelFormedUi 状態を組み立ててイベントで通知 */
    suspend fun emitChannelFormedState(tag: String, sendJoin: Boolean = false) {
        Log.i(TAG, "assembleChannelFormedUiState $tag")
        // Copied into locals so the null check covers exactly the values passed to the event, even
        // if the fields change meanwhile.
        val hostIp = hostIp
        val hostPassword = hostPassword
        if (hostIp == null || hostPassword == null) {
            _events.tryEmit(ChannelNotFormedEvent)
            return
        }
        _events.tryEmit(
            ChannelFormedEvent(
                mode,
                channelName,
                hostIp,
                hostPassword!!,
                joiners
            )
        )
        if (sendJoin) sendToOtherJoiners { ip -> datagramRepository.sendPacket(ip, WalkieStatusPacket.Join(me)) }
    }

    /** ロケーションフローの供給 */
    protected val locationFlow: Flow<Location?>
        get() = if (isHost) {
            // A host has no locations to wait for: it emits a single null and completes.
            flow { emit(null) }
        } else {
            // Locations arriving after connectToHost sets connectionStarted are dropped, not
            // buffered.
            (locationRepository.peersFlow as Flow<Location?>)
                .filter { !connectionStarted }
                .onEach { Log.i(TAG, "location $it") }
        }

    /** ホストへ接続（共通処理） */
    suspend fun connectToHost(host: InetAddress) {
        // Set first so locationFlow stops passing locations through.
        connectionStarted = true
        // Wi-FiのネットワークIDを保存
        networkRepository.saveConnectedNetworkId()
        // The joiner's ip is the address passed in; hostAddress!! throws if that address has none.
        me = Joiner(
            settingsRepository.deviceId,
            settingsRepository.bluetoothName,
            host.hostAddress!!
        )
        // Each non-null subscription state re-runs checkPaymentStatus for as long as
        // lifecycleScope lives.
        paymentRepository.subscriptionState.filterNotNull().onEach { checkPaymentStatus(it as PaymentStatus) }.launchIn(lifecycleScope)

        // 受信パケットの処理
        val packetProcessor = ObservedValueBinder(lifecycleScope)
        // One ObservedValueBinder is shared by every packet while a new JoinerLookup handles each
        // one; the work runs on Dispatchers.Default.
        datagramRepository.packetFlow
            .onEach { packet -> JoinerLookup(this, packetProcessor).invoke(packet as Pair<ShortArray, String>) }
            .flowOn(Dispatchers.Default)
            .launchIn(lifecycleScope)

        // The check is != true, so a null libraryLoaded triggers the message just as false does.
        if (AudioRepository.libraryLoaded != true) {
            _message.emit(TaggedArgs(2131820585))
        }
    }

    /** ホストとして・またはゲストとして仲間へメッセージ配信 */
    suspend fun sendToOtherJoiners(action: suspend (String) -> Unit) {
        // me must already exist, so this throws if called before connectToHost.
        joiners.filter { it.ip != me.ip }.forEach {
            action(it.ip)
        }
    }

    /** Bluetooth SCO 接続でマイク使用 */
    fun useBluetoothMicrophone() {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // SCO starts only when it is usable outside a call and at least one output device is of
        // type TYPE_BLUETOOTH_SCO; otherwise audio stays on the default route.
        if (audioManager.isBluetoothScoAvailableOffCall) {
            val bluetoothDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            if (bluetoothDevices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }) {
                Log.i(TAG, "use BluetoothMicrophone")
                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true
            }
        }
    }

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand")
        // Reset on every start command; the notification chronometer and the duration logged in
        // onDestroy both count from it.
        startTimeMillis = System.currentTimeMillis()

        // Android O and later refuse notifications on a channel that was not created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).createNotificationChannel(
                NotificationChannel(
                    "luckie_talkie.service",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        val builder = NotificationCompat.Builder(this, "luckie_talkie.service").apply {
            setSubText(getString(R.string.luckie_talkie))
            setContentTitle(getString(R.string.receiving_audio))
            setWhen(startTimeMillis)
            setUsesChronometer(true)

            setLargeIcon(ContextCompat.getDrawable(this@WalkieTalkieBaseService, R.drawable.ic_logo_36)?.toBitmap())

            // 通知タップでHome復帰
            val notificationIntent = Intent(this@WalkieTalkieBaseService, MainActivity::class.java)
            notificationIntent.action = Intent.ACTION_MAIN
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Request code 0 with FLAG_IMMUTABLE; tapping brings the launcher activity back
            // instead of opening a new task.
            val pendingIntent = PendingIntent.getActivity(
                this@WalkieTalkieBaseService,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            setContentIntent(pendingIntent)

            setSmallIcon(R.drawable.ic_stat_logo)
        }.build()

        // From Android Q onward the helper startForegroundCompat is used; older versions call
        // startForeground directly with notification id 1000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForegroundCompat(this, builder)
        } else {
            startForeground(1000, builder)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    final override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.i(TAG, "onTaskRemoved")
        // Swiping the app away from recents ends the session as well.
        stopSelf()
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")

        // 統計
        FirebaseAnalytics.getInstance(logManager.context).apply {
            val duration = System.currentTimeMillis() - startTimeMillis
            val eventName = if (isHost) "host_ended" else "guest_ended"
            // Integer division drops the remainder: 10999 ms gives 10 s and falls in the first
            // bucket, because each bound is inclusive.
            val durationSeconds = duration / 1000
            val timeSpan = when {
                durationSeconds <= 10L -> "1. <= 10s"
                durationSeconds <= 30L -> "2. <= 30s"
                durationSeconds <= 60L -> "3. <= 1min"
                durationSeconds <= 180L -> "4. <= 3min"
                durationSeconds <= 600L -> "5. <= 10min"
                durationSeconds <= 1800L -> "6. <= 30min"
                durationSeconds <= 3600L -> "7. <= 1hr"
                else -> {
                    // Past an hour the exact length is logged instead: 5400000 ms gives hours 1,
                    // minutes 30, seconds 0, so "01:30:00".
                    val hours = TimeUnit.MILLISECONDS.toHours(duration)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                }
            }
            logEvent(eventName, bundleOf("timeSpan" to timeSpan, "maxJoiners" to maxJoiners.toString()))
        }

        connectionTimer?.cancel()

        // Bluetooth SCO停止
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Undoes useBluetoothMicrophone only when SCO is still on.
        if (audioManager.isBluetoothScoOn) {
            Log.i(TAG, "stop BluetoothMicrophone")
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
        }

        audioRepository.destroy()

        // P2P接続の切断
        GlobalScope.launch {
            // Launched in GlobalScope, which is not tied to the service's lifecycle, so the
            // disconnect is not cancelled together with lifecycleScope.
            networkRepository.disconnect()
        }
    }

    /** The binder handed to the bound screen; it gives the running service. */
    inner class LocalBinder : Binder() {
        val service: WalkieTalkieBaseService
            get() = this@WalkieTalkieBaseService
    }

    // The flows under the names that the helpers and the screen read.
    val eventFlow get() = _events
    /**
     * Both this and eventFlow return the mutable _events itself, so readers can emit into it too
     * and see the last event replayed.
     */
    val connectionState get() = _events
    val messageFlow get() = _message
    val commandFlow get() = _commands
    /**
     * Unlike commandFlow, this gives the read-only view of the same commands.
     */
    fun dispatchFlow() = commands

    /**
     * True while the screen should ask for location to be turned on: location off, below
     * Android 13, and not overridden (FlowCollectorAdapter kind 5).
     */
    val loadingFlow: Flow<Boolean>
        get() = FlowOperator(locationRepository.peersStateFlow, 4, this)

    /** Nothing in the app sets it, so loadingFlow always follows the location setting. */
    var isOverridden = false

    /** This device as a joiner, or null before connectToHost has made it. */
    val localJoiner: Joiner?
        get() = if (::me.isInitialized) me else null

    /**
     * Unlike localJoiner, this throws when me has not been made yet.
     */
    fun localJoinerInfo() = me

    fun getP2pController() = networkRepository

    /** Records and sends until the calling job is cancelled. */
    suspend fun startRecording() = StartRecordingRoutine(this)()

    suspend fun switchMode() = SwitchModeRoutine(this)()

    /** 決済状態に応じたメッセージ通知とタイマー開始 */
    suspend fun checkPaymentStatus(status: PaymentStatus) {
        // 10 × 60 × 1000 = 600000 ms, the countdown length stored in _status once the free period
        // is over.
        val msec = 10 * 60 * 1000L
        // A paid state returns here, so emitChannelFormedState is not called for it.
        if (status is PaymentStatus.Paid) {
            _message.emit(TaggedArgs(2131820916))
            return
        }
        // States that are neither Paid nor Unpaid are ignored entirely.
        if (status !is PaymentStatus.Unpaid) return
        val currentTimeMillis = System.currentTimeMillis()
        val freeUntil = status.freeUntil
        if (freeUntil > currentTimeMillis) {
            // 無料期間
            val timeLeftMillis = freeUntil - currentTimeMillis
            // For example, freeUntil 5025000 ms ahead gives 1 h, 23 min and 45 s, shown as
            // "01:23:45".
            val hours = TimeUnit.MILLISECONDS.toHours(timeLeftMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftMillis) % 60

            val remainingTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            _message.emit(
                TaggedArgs(
                    R.string.free_time_left_with_tag,
                    remainingTime
                )
            )
        } else {
            // 無料期間終了
            _status.value = msec
            connectionTimer = ConnectionTimer(this).also { it.start() }
        }
        // 画面構成のUI更新
        emitChannelFormedState("PaymentStatus.Unpaid", sendJoin = false)
    }
}
