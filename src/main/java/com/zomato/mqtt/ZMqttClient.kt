/*
 * Wraps a Paho Android MQTT client behind a request queue that sends subscribe, unsubscribe and
 * publish work only while connected, and starts connecting only while the app process is resumed.
 * Public calls such as subscribeDiff, subscribe2, unsubscribe2 and publish go through
 * dispatchRequest, which prunes redundant subscriptions, and then through enqueue, which calls
 * processQueue. processQueue either posts connectRunnable or sends the batch at the head of
 * requestQueue. Each subscribe, unsubscribe and publish token callback then updates request
 * statuses and the subscription store before calling processQueue or reconcileLifecycle again.
 * Process resume drains the queue, process stop schedules a delayed disconnect, and a lost
 * connection turns the stored subscriptions back into queued subscribe requests.
 */
package com.zomato.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.mqtt.ClientConfig
import app.base.mqtt.ClientListener
import app.base.mqtt.ConnectOptions2
import app.base.mqtt.MqttMessageSubscriber
import app.base.mqtt.MqttRequest
import app.base.mqtt.MqttSubscriber
import app.base.mqtt.MqttSubscription
import app.base.mqtt.PublishRequest
import app.base.mqtt.SubscribeRequest
import app.base.mqtt.UnsubscribeRequest
import app.base.mqtt.ZMqttClientStateListener
import app.tracing.TraceManager
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.Collections
import java.util.LinkedList
import javax.net.ssl.SSLContext
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

/**
 * Observes the process-wide lifecycle from construction onward. The optional listener only
 * receives notifications and never changes the control flow.
 */
class ZMqttClient(
    context: Context,
    private val config: ClientConfig,
    private val listener: ClientListener? = null
) : LifecycleObserver {

    /**
     * Milliseconds before the next connect retry. Each retried failure adds 5000 until the value
     * reaches 60000, so successive waits run 5000, 10000, and so on up to 60000, then stay at
     * 60000. connectComplete resets it to 0.
     */
    private var reconnectDelay = 0L

    private val applicationContext: Context = context.applicationContext
    private val debugLogging: Boolean = config.getLoggingEnabled()
    /**
     * When true, messages that the store does not consider new are still handed to subscribers.
     */
    private val deliverDuplicates: Boolean = config.getDeliverDuplicates()
    /**
     * The head request decides what processQueue sends next. Requests move from QUEUED to
     * PROCESSING while a token is outstanding, and removeSubscribeRequests can mark them
     * INVALIDATED. A request leaves the queue only from a callback or from a walk over the queue.
     */
    private val requestQueue by lazy { LinkedList<MqttRequest>() }
    /**
     * Holds the committed subscription state that the code reads: topicSubscribers,
     * subscriberTopics and topicDetails. Topics enter it only after a subscribe succeeds or when
     * an already-subscribed topic is attached in dispatchRequest.
     */
    private val subscriptionStore by lazy { SubscriptionStore() }
    /**
     * Assigned only by subscribeDiff and read by buildConnectOptions. A connect attempt must
     * therefore come after at least one subscribeDiff call, or reading it throws.
     */
    private lateinit var connectOptions: ConnectOptions2
    /**
     * Created on first use and bound to the looper of the thread that first touches it. The
     * connect and disconnect runnables are posted and cancelled on this handler.
     */
    private val handler by lazy { Handler() }
    private val networkObserver by lazy { NetworkObserver(applicationContext) }

    /**
     * Kept as a Lazy rather than only a delegated property, so isConnected and closeClient can
     * test isInitialized() without creating the client as a side effect.
     */
    private val clientDelegate = lazy {
        MqttAndroidClient(applicationContext, config.getServerUri(), config.getClientId()).also {
            it.setTraceEnabled(true)
            it.setTraceCallback(ZMqttClientStateListener(this))
            it.setCallback(MqttCallback())
        }
    }
    private val client by clientDelegate

    /**
     * Runs one connect attempt. It reports the attempt, gives up if the process is not resumed,
     * and otherwise calls connect with freshly built options. On failure it either stops, drains
     * the queue, waits for an attempt already in progress, or reposts itself with a longer delay.
     * Queue draining after success is left to MqttCallback.connectComplete.
     */
    private val connectRunnable: Runnable by lazy {
        Runnable {
            try {
                // The listener is told before the resumed check, so skipped attempts are reported
                // too.
                listener?.onConnectRequest(retryCount, isResumed())
                if (!isResumed()) return@Runnable
                TraceManager.startTrace("CONNECT_REQUEST")
                val token = client.connect(buildConnectOptions())
                token.actionCallback = object : IMqttActionListener {
                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        TraceManager.stopTrace(
                            "CONNECT_REQUEST", mapOf(
                                "SERVER_URI" to config.getServerUri()
                            )
                        )
                        listener?.onConnectFailure(exception, asyncActionToken?.exception?.reasonCode, retryCount)
                        logError("connect fail", exception)
                        // An unresolvable host schedules no retry. Connecting starts again only
                        // when something later calls processQueue, such as a resume or a network
                        // callback.
                        if (exception?.cause is UnknownHostException) return
                        val errorCode = asyncActionToken?.exception?.reasonCode?.toShort()
                        // The library reports that the client is already connected, so the queue
                        // can be sent right away.
                        if (errorCode == MqttException.REASON_CODE_CLIENT_CONNECTED.toShort())
                            processQueue()
                        else if (errorCode == MqttException.REASON_CODE_CONNECT_IN_PROGRESS.toShort())
                            return
                        else {
                            // retryCount counts consecutive retried failures and goes back to 0 in
                            // onSuccess.
                            retryCount += 1
                            // back off by 5s per attempt, up to 60s
                            if (reconnectDelay < 60000L) reconnectDelay += 5000L
                            // Reposts this same runnable. onProcessStop removes pending copies, so
                            // no retries continue after the process stops.
                            handler.postDelayed(connectRunnable, reconnectDelay)
                        }
                    }

                    // Queue processing on success is driven by connectComplete, not by this
                    // callback.
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        logDebug("connect success")
                        retryCount = 0
                    }
                }
            } catch (ex: IllegalArgumentException) {
                // An IllegalArgumentException from connect is reported with the client handle.
                // processQueue then runs, but it hits the same probe and returns if the handle is
                // still invalid.
                listener?.onIsConnectedException(client.clientHandle, ex.message, false)
                processQueue()
            }
        }
    }
    /**
     * Posted 5000 ms after process stop and cancelled by onProcessResume. If the client is
     * connected, it disconnects and then releases the client's Android resources. Otherwise it
     * only releases them.
     */
    private val disconnectRunnable: Runnable by lazy {
        Runnable {
            if (isConnected()) {
                TraceManager.startTrace("DISCONNECT_REQUEST")
                val token = client.disconnect()
                token.actionCallback = object : IMqttActionListener {
                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        logError("disconnect fail", exception)
                        listener?.onDisconnectFailure(exception, asyncActionToken?.exception?.reasonCode)
                        TraceManager.stopTrace(
                            "DISCONNECT_REQUEST", mapOf(
                                "SERVER_URI" to config.getServerUri()
                            )
                        )
                        // The process may have resumed while the disconnect was pending. In that
                        // case the queue is restarted, which also reconnects if needed.
                        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) processQueue()
                    }

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        logDebug("disconnect success")
                        listener?.onDisconnectSuccess()
                        TraceManager.stopTrace(
                            "DISCONNECT_REQUEST", mapOf(
                                "SERVER_URI" to config.getServerUri()
                            )
                        )
                        // Resources are released only after a successful disconnect. A failed
                        // disconnect leaves the client registered.
                        closeClient()
                        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) processQueue()
                    }
                }
            } else {
                closeClient()
            }
        }
    }
    /**
     * Sent to the listener with each connect request and failure. It only grows on failures that
     * lead to a retry.
     */
    private var retryCount = 0

    init {
        // Registering here makes onProcessResume and onProcessStop fire. An observer added while
        // the process is already resumed receives the catch-up ON_RESUME from the lifecycle
        // registry.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * True only in the RESUMED state. STARTED alone is not enough to start a connect.
     */
    private fun isResumed() =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * All three log helpers do nothing unless logging was enabled in the config.
     */
    private fun logDebug(message: String, tag: String = "ZMQTT") {
        if (debugLogging) Log.d(tag, message)
    }

    private fun logError(message: String, throwable: Throwable? = null, tag: String = "ZMQTT") {
        if (debugLogging) Log.e(tag, message, throwable)
    }

    private fun logInfo(message: String, tag: String = "ZMQTT") {
        if (debugLogging) Log.i(tag, message)
    }

    /**
     * Cancels a pending delayed disconnect, so returning within 5000 ms of a stop keeps the
     * existing connection. It then drains or connects, and starts watching for network changes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        if (debugLogging) Log.d("ZMQTT", "process resumed")
        listener?.onBeforeConnectionStatusChanged(isConnected(), true)

        handler.removeCallbacks(disconnectRunnable)
        processQueue()
        networkObserver.register()
    }

    /**
     * The listener is told about the coming change before anything happens. Pending connect
     * retries are dropped, and the disconnect runs only if no resume arrives within 5000 ms.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        listener?.onBeforeConnectionStatusChanged(isConnected(), false)
        handler.postDelayed(disconnectRunnable, 5000L)
        handler.removeCallbacks(connectRunnable)
        networkObserver.unregister()
    }

    /**
     * processQueue returns early while the head is not QUEUED. A request added behind an in-flight
     * batch therefore waits until that batch's callback runs processQueue again.
     */
    fun enqueue(request: MqttRequest) {
        requestQueue.add(request)
        if (requestQueue.size > 0)
            processQueue()
    }

    /**
     * Moves a subscriber to exactly the given topic set. First it stores the connect options. Then
     * it drops or invalidates that subscriber's pending subscribe requests and compares the
     * committed topics with the new ones. For example, committed {a, b} and requested {b, c}
     * subscribe c and remove a from the store. The store returns which removed topics to
     * unsubscribe, and only those are sent.
     */
    fun subscribeDiff(
        subscriptions: ArrayList<MqttSubscription>,
        subscriber: MqttSubscriber,
        connectOptions: ConnectOptions2
    ) {

        listener?.onRequestReceived(ExternalRequestType.DIFF_SUBSCRIBE, subscriptions.joinToString { it.topic })


        this.connectOptions = connectOptions

        // Runs before the diff so a stale queued or in-flight subscribe for this subscriber cannot
        // also commit its topics once this new request set is queued.
        removeSubscribeRequests(subscriber)

        // Only committed topics count here. Topics still waiting in the queue were just removed or
        // invalidated above, so they are requested again through topicsToBeAdded.
        val existingList = subscriptionStore.getTopics(subscriber)

        if (existingList.isEmpty()) {
            subscribe2(subscriptions, subscriber)
        } else {

            val topicsToBeAdded = arrayListOf<MqttSubscription>()
            val topicsToBeRemoved = arrayListOf<String>()

            // The new topics as a set, used for membership tests when finding committed topics to
            // remove.
            val newTopics1 = subscriptions.asSequence().map { it.topic }.toSet()

            subscriptions.forEach {
                if (!existingList.contains(it.topic))
                    topicsToBeAdded.add(it)
            }

            existingList.forEach {
                if (!newTopics1.contains(it))
                    topicsToBeRemoved.add(it)
            }

            subscribe2(topicsToBeAdded, subscriber)
            // The store is updated before the unsubscribe is sent. A failed unsubscribe does not
            // put these topics back.
            val existingNotRequiredList = subscriptionStore.removeTopics(subscriber, topicsToBeRemoved)
            existingNotRequiredList.takeIf { it.isNotEmpty() }?.let {
                dispatchRequest(UnsubscribeRequest(existingNotRequiredList))
            }
        }
    }

    /**
     * QUEUED requests for this subscriber are removed outright. A PROCESSING request already has a
     * token in flight, so it is only marked INVALIDATED. The subscribe callbacks later drop it
     * without committing its topics. Requests of other types and other subscribers stay untouched.
     */
    private fun removeSubscribeRequests(subscriber: MqttSubscriber) {
        val iterator = requestQueue.iterator()
        while (iterator.hasNext()) {
            val queuedRequest = iterator.next()
            if (queuedRequest.type == RequestType.SUBSCRIBE) {
                // A SUBSCRIBE type is taken to mean the request is a SubscribeRequest.
                val subscribeRequest = queuedRequest as SubscribeRequest
                if (subscribeRequest.subscriber == subscriber) {
                    when (queuedRequest.status) {
                        RequestStatus.QUEUED -> iterator.remove() // dequeue
                        RequestStatus.PROCESSING -> queuedRequest.status = RequestStatus.INVALIDATED // invalidate
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for all outgoing requests, and it also ensures the network observer is
     * registered. Subscribe requests are pruned in place before queuing, while unsubscribe and
     * publish requests are queued as they are.
     */
    internal fun dispatchRequest(request: MqttRequest) {
        networkObserver.register()
        when (request.type) {
            RequestType.SUBSCRIBE -> {
                val subrequestdata = request as SubscribeRequest
                // Uses an explicit iterator so entries can be removed from the request's own list
                // while walking it.
                val iterator = subrequestdata.subscriptions.iterator()
                while (iterator.hasNext()) {
                    val sub = iterator.next()
                    // topic already subscribed: attach the subscriber without a new request
                    if (subscriptionStore.topicSubscribers.containsKey(sub.topic)) {
                        listener?.onSubscribed(sub.topic)
                        subscriptionStore.addSubscriber(sub.topic, subrequestdata.subscriber)
                        // The subscriber is notified at once, one topic at a time, because no
                        // server round trip is needed for a topic that is already subscribed.
                        subrequestdata.subscriber.onSubscribed(arrayOf(sub.topic))
                        iterator.remove()
                        continue
                    }
                    // same topic already queued for the same subscriber
                    fun validateSub(sub: MqttSubscription) =
                        run {
                            // Matches only active subscribe requests from the same subscriber. The
                            // request being dispatched is not queued yet, so it never matches
                            // itself.
                            requestQueue.any { queuedRequest ->
                                queuedRequest.type == RequestType.SUBSCRIBE &&
                                        queuedRequest.status != RequestStatus.INVALIDATED &&
                                        (queuedRequest as SubscribeRequest).subscriptions.any {
                                            it.topic == sub.topic && queuedRequest.subscriber == subrequestdata.subscriber
                                        }
                            }
                        }

                    if (validateSub(sub)) {
                        iterator.remove()
                        continue
                    }
                }
                // A request whose topics were all pruned is not queued, so no broker call is made
                // for it.
                if (subrequestdata.subscriptions.isNotEmpty()) {
                    enqueue(request)
                }
            }
            // Unsubscribe requests are not deduplicated here. processQueue merges consecutive ones
            // into a single call.
            RequestType.UNSUBSCRIBE -> {
                enqueue(request)
            }
            // Each publish is queued separately and sent one at a time.
            RequestType.PUBLISH -> {
                enqueue(request)
            }
        }
    }

    /**
     * Returns false when the client was never created, which avoids creating it. It also returns
     * false when the library throws IllegalArgumentException for an invalid client handle.
     */
    fun isConnected(): Boolean = if (!clientDelegate.isInitialized()) false else try {
        client.isConnected
    } catch (ex: IllegalArgumentException) {
        false
    }

    /**
     * Builds fresh options for each attempt from the last stored connectOptions and the config. A
     * TLSv1.2 socket factory is set only when SSL is not disabled and the URI starts with "ssl".
     * Fields not set here keep the library defaults, including a clean session. Under a clean
     * session subscriptions do not outlive a connection, and connectionLost re-queues them to
     * match.
     */
    private fun buildConnectOptions() = MqttConnectOptions().apply {
        userName = connectOptions.userName
        password = connectOptions.password
        keepAliveInterval = connectOptions.keepAliveInterval
        if (!config.isSslDisabled() && config.getServerUri().startsWith("ssl")) socketFactory = with(SSLContext.getInstance("TLSv1.2")) {
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            init(null, null, null)
            socketFactory
        }
        config.getLastWill()?.let {
            // The last-will payload is sent as UTF-8 bytes with the configured QoS and retained
            // flag.
            setWill(
                it.willTopic,
                it.willPayload.toByteArray(charset("UTF-8")),
                it.willQos,
                it.willRetained
            )
        }
    }

    /**
     * Central driver of the queue, called after every enqueue, lifecycle change, network event and
     * request callback. It returns on an empty queue. It probes the client handle, connects if
     * needed, and waits while a batch is in flight. Otherwise it sends the run of requests at the
     * head that share the head's type.
     */
    fun processQueue() {
        if (requestQueue.size == 0) {
            return
        }

        // an invalid client handle makes this throw
        try {
            // The first call here also creates the client through the lazy delegate. The probe is
            // separate from isConnected() so an invalid handle can be reported to the listener.
            client.isConnected
        } catch (ex: IllegalArgumentException) {
            listener?.onIsConnectedException(client.clientHandle, ex.message, true)
            return
        }

        if (!isConnected()) {
            val state = ProcessLifecycleOwner.get().lifecycle.currentState
            logDebug("current lifecycle state " + state.name)
            // In the background the queue is left as it is. onProcessResume or a later network
            // callback starts the connect.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                handler.post(connectRunnable)
            } else {
                logDebug("app in background")
            }
            return
        }

        // A PROCESSING or INVALIDATED head means a token is still outstanding, and its callback
        // will call processQueue again.
        if (requestQueue.peek()!!.status != RequestStatus.QUEUED) {
            return
        }

        val type = requestQueue.peek()!!.type

        val iterator = requestQueue.iterator()
        when (type) {
            // Each consecutive subscribe request gets its own broker call and token and is marked
            // PROCESSING. The loop returns at the first request of another type.
            RequestType.SUBSCRIBE -> {
                while (iterator.hasNext()) {
                    val topicList1 = ArrayList<String>()
                    val words1 = ArrayList<Int>()
                    val request: MqttRequest = iterator.next()
                    if (type != request.type) return
                    val subrequest = request as SubscribeRequest
                    request.status = RequestStatus.PROCESSING
                    subrequest.subscriptions.forEach { it ->
                        topicList1.add(it.topic)
                        words1.add(it.qos)
                    }
                    val topicArray1 = topicList1.toTypedArray()
                    // The topic and QoS arrays are parallel, so index i of each describes the same
                    // subscription.
                    val qos1 = words1.toIntArray()
                    val subscriber =
                        subrequest.subscriber
                    TraceManager.startTrace("SUBSCRIBE_REQUEST")

                    // The broker call is made per request so each callback can match its own
                    // request by identity.
                    val t = client.subscribe(topicArray1, qos1)

                    t.actionCallback = object : IMqttActionListener {
                        override fun onFailure(
                            asyncActionToken: IMqttToken?,
                            exception: Throwable?
                        ) {
                            logError("subscribe fail", exception)
                            TraceManager.stopTrace(
                                "SUBSCRIBE_REQUEST", mapOf(
                                    "SERVER_URI" to config.getServerUri(),
                                    "REQUEST_TOPICS" to topicArray1.toList()
                                                .toString()
                                )
                            )
                            listener?.onSubscribeFailure(topicArray1.toList().toString())
                            // Walks from the head. INVALIDATED requests are dropped and PROCESSING
                            // ones go back to QUEUED, stopping at the first QUEUED request. The
                            // processQueue call below then resends them at once, with no delay.
                            val queueIterator1 = requestQueue.iterator()

                            while (queueIterator1.hasNext()) {
                                val queuedRequest = queueIterator1.next()
                                when (queuedRequest.status) {
                                    RequestStatus.INVALIDATED -> queueIterator1.remove()
                                    RequestStatus.PROCESSING -> queuedRequest.status = RequestStatus.QUEUED
                                    RequestStatus.QUEUED -> break
                                    else -> {
                                    }
                                }
                            }
                            if (debugLogging) {
                                subscriptionStore.printData { data ->
                                    logInfo(data)
                                }
                            }
                            processQueue()
                        }

                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            logDebug("subscribe success " + topicArray1.toList().toString())

                            TraceManager.stopTrace(
                                "SUBSCRIBE_REQUEST", mapOf(
                                    "SERVER_URI" to config.getServerUri(),
                                    "REQUEST_TOPICS" to topicArray1.toList()
                                        .toString()
                                )
                            )

                            // Commits only the subscribe request this token belongs to. Other
                            // PROCESSING ones wait for their own callback. INVALIDATED ones are
                            // dropped without reaching the store, non-subscribe requests are
                            // skipped, and the walk stops at the first request in any other state.
                            val queueIterator1 = requestQueue.iterator()
                            while (queueIterator1.hasNext()) {
                                val queuedRequest = queueIterator1.next()
                                if (queuedRequest.type != RequestType.SUBSCRIBE) continue
                                when (queuedRequest.status) {
                                    RequestStatus.INVALIDATED -> queueIterator1.remove()
                                    RequestStatus.PROCESSING -> if (queuedRequest === request) {
                                        val subscribeRequest = queuedRequest as SubscribeRequest
                                        subscribeRequest.subscriptions.forEach {
                                            // The stored QoS and timestamp let connectionLost
                                            // rebuild this subscription later. Missing entries
                                            // fall back to 0 there.
                                            subscriptionStore.topicDetails[it.topic] = Pair(it.qos, it.timestamp)
                                            subscriptionStore.addSubscriber(
                                                it.topic,
                                                subscribeRequest.subscriber
                                            )
                                        }
                                        queueIterator1.remove()
                                    }

                                    else -> break
                                }
                            }
                            // Notifies the subscriber captured when this request was sent, using
                            // all of that request's topics.
                            subscriber.onSubscribed(topicArray1)
                            listener?.onSubscribed(topicArray1.toList().toString())

                            if (debugLogging) {
                                subscriptionStore.printData { data ->
                                    logInfo(data)
                                }
                            }
                            processQueue()
                        }
                    }
                }
            }
            // All consecutive unsubscribe requests at the head are merged into one broker call.
            // For example, [U(a), U(b, c), S] sends unsubscribe for a, b and c, and S stays
            // QUEUED.
            RequestType.UNSUBSCRIBE -> {
                val topicList1 = ArrayList<String>()

                while (iterator.hasNext()) {
                    val request: MqttRequest = iterator.next()
                    if (type != request.type) break
                    (request as UnsubscribeRequest).let {
                        request.status = RequestStatus.PROCESSING
                        topicList1.addAll(it.topics)
                    }
                }


                val topicArray1 = topicList1.toTypedArray()
                TraceManager.startTrace("UNSUBSCRIBE_REQUEST")

                val t = client.unsubscribe(topicArray1)
                t.actionCallback = object : IMqttActionListener {
                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        logError(
                            "unsubscribe fail",
                            exception
                        )
                        TraceManager.stopTrace(
                            "UNSUBSCRIBE_REQUEST",
                            mapOf(
                                "SERVER_URI" to config.getServerUri(),
                                "REQUEST_TOPICS" to topicArray1.toList()
                                    .toString()
                            )
                        )
                        listener?.onUnsubscribeFailure(topicArray1.toList().toString())
                        // Every PROCESSING request at the front goes back to QUEUED, stopping at
                        // the first request in any other state.
                        val queueIterator1 = requestQueue.iterator()
                        while (queueIterator1.hasNext()) {
                            val queuedRequest = queueIterator1.next()
                            if (queuedRequest.status == RequestStatus.PROCESSING) {
                                queuedRequest.status = RequestStatus.QUEUED
                            } else break
                        }

                        if (debugLogging) {
                            subscriptionStore.printData { data ->
                                logInfo(data)
                            }
                        }
                        // Instead of retrying directly, this hands control to reconcileLifecycle.
                        // If the process has fallen below STARTED, that path schedules the
                        // stop-time disconnect rather than resending.
                        reconcileLifecycle(this@ZMqttClient)
                    }

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        logDebug("unsubscribe success " + topicArray1.toList().toString())
                        TraceManager.stopTrace(
                            "UNSUBSCRIBE_REQUEST",
                            mapOf(
                                "SERVER_URI" to config.getServerUri(),
                                "REQUEST_TOPICS" to topicArray1.toList()
                                    .toString()
                            )
                        )
                        listener?.onUnsubscribed(topicArray1.toList().toString())
                        // Removes the whole merged run, which is every PROCESSING request at the
                        // front.
                        val queueIterator1 = requestQueue.iterator()
                        while (queueIterator1.hasNext()) {
                            if (queueIterator1.next().status == RequestStatus.PROCESSING) {
                                queueIterator1.remove()
                            } else break
                        }
                        if (debugLogging) subscriptionStore.printData { data ->
                            logInfo(data)
                        }
                        reconcileLifecycle(this@ZMqttClient)
                    }
                }
            }
            // Only the head request is sent, with QoS 0 and no retain flag, so publishes go out
            // strictly one at a time.
            RequestType.PUBLISH -> {
                val request = requestQueue.peek() as PublishRequest
                request.status = RequestStatus.PROCESSING
                TraceManager.startTrace("PUBLISH_REQUEST")

                val topic = request.topic
                val message = request.message
                val textByteArray1 = message.toByteArray(Charsets.UTF_8)

                val t = client.publish(topic, textByteArray1, 0, false)
                t.actionCallback = object : IMqttActionListener {
                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        logError(
                            "publish fail",
                            exception
                        )
                        TraceManager.stopTrace(
                            "PUBLISH_REQUEST", mapOf(
                                "PUBLISH_TOPIC" to topic
                            )
                        )

                        listener?.onPublishFailure(topic)
                        (requestQueue.peek() as MqttRequest).status = RequestStatus.QUEUED

                        if (debugLogging) {
                            subscriptionStore.printData { data ->
                                logInfo(data)
                            }
                        }

                        processQueue()
                    }

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        logDebug("publish success " + topic)

                        TraceManager.stopTrace(
                            "PUBLISH_REQUEST", mapOf(
                                "PUBLISH_TOPIC" to topic
                            )
                        )
                        listener?.onPublished(topic)
                        // Removes the head, which is the request that was just published.
                        requestQueue.remove()
                        if (debugLogging) {
                            subscriptionStore.printData { data ->
                                logInfo(data)
                            }
                        }
                        processQueue()
                    }
                }
            }
        }
    }

    /**
     * The same message is queued once per topic. Each topic becomes its own PublishRequest and its
     * own publish call.
     */
    fun publish(topics: List<String>, message: String) {
        listener?.onRequestReceived(ExternalRequestType.PUBLISH, topics.joinToString { it })
        topics.forEach { dispatchRequest(PublishRequest(it, message)) }
    }

    /**
     * Does not set connectOptions. subscribeDiff must have run before the queue can connect.
     */
    fun subscribe2(list: ArrayList<MqttSubscription>, subscriber: MqttSubscriber) {
        dispatchRequest(SubscribeRequest(list, subscriber))
    }

    /**
     * Drops all of this subscriber's subscriptions. Its pending subscribe requests are removed or
     * invalidated, and its topics are taken out of the store. Only the topics the store returns
     * are unsubscribed. Nothing is dispatched when that result is empty, for example when the
     * subscriber had no topics.
     */
    fun unsubscribe2(subscriber: MqttSubscriber) {
        removeSubscribeRequests(subscriber)
        // toList() makes a separate copy, so removeTopics can change the stored set while working
        // from this list.
        var toList: List<String>? = subscriptionStore.subscriberTopics[subscriber]?.toList()
        if (toList == null) toList = Collections.emptyList()

        subscriptionStore.removeTopics(subscriber, toList).takeIf { it.isNotEmpty() }?.let {
            listener?.onRequestReceived(ExternalRequestType.UNSUBSCRIBE, it.joinToString { topics -> topics })
            dispatchRequest(UnsubscribeRequest(it))
        }
    }

    /**
     * Releases the Android resources the client registered. The lazy delegate stays initialized,
     * so later calls reuse the same client object.
     */
    private fun closeClient() {
        if (clientDelegate.isInitialized()) {
            client.unregisterResources()
        }
    }


    /**
     * Set as the client's callback when the client is created. It handles connection loss,
     * incoming messages and connect completion.
     */
    inner class MqttCallback :
        MqttCallbackExtended {
        /**
         * After a loss, unsubscribe requests and INVALIDATED requests are discarded, and every
         * other queued request goes back to QUEUED. The discarded unsubscribes are not needed
         * because their topics were already removed from the store and are not rebuilt. No
         * reconnect starts here; the next processQueue call does that.
         */
        override fun connectionLost(cause: Throwable?) {
            logError("connection lost", cause)
            listener?.onDisconnected(cause?.message)
            val iterator = requestQueue.iterator()
            while (iterator.hasNext()) {
                val request = iterator.next()
                if (request.type != RequestType.UNSUBSCRIBE && request.status != RequestStatus.INVALIDATED) {
                    request.status = RequestStatus.QUEUED
                } else {
                    iterator.remove()
                }
            }

            // rebuild subscribe requests for everything subscribed so far
            fun generateSubscriptionRequest() =
                subscriptionStore.let { store ->
                    if (store.subscriberTopics.isEmpty()) return@let Collections.emptyList<SubscribeRequest>()
                    // Builds one subscribe request per subscriber from the store. For example,
                    // subscriberTopics {s1: {a, b}} with topicDetails {a: (1, 100)} gives
                    // SubscribeRequest([a qos 1 ts 100, b qos 0 ts 0], s1).
                    return@let store.subscriberTopics.entries.map { (subscriber, topics) ->
                        val list = topics.mapTo(ArrayList(topics.size)) {
                            MqttSubscription(
                                it,
                                store.topicDetails[it]?.first ?: 0,
                                store.topicDetails[it]?.second ?: 0L
                            )
                        }
                        return@map SubscribeRequest(list, subscriber = subscriber)
                    }
                }

            requestQueue.addAll(generateSubscriptionRequest())

            if (debugLogging) {
                subscriptionStore.printData { data ->
                    logInfo(data)
                }
            }

            // clear data - all re-queued above as SubscribeRequest
            subscriptionStore.topicDetails.clear()
            // With the store empty, dispatchRequest's already-subscribed shortcut cannot skip
            // these topics. Incoming messages find no subscribers until the rebuilt requests
            // succeed and commit again.
            subscriptionStore.topicSubscribers.clear()
            subscriptionStore.subscriberTopics.clear()
        }

        /**
         * Payloads are decoded as UTF-8 JSON. messageId holds the "timestamp" field, and messageID
         * holds the "id" field. The store decides from the topic and timestamp whether the message
         * is new. Any parsing or delivery exception is logged, and the message is dropped.
         */
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            message?.let {
                message.payload?.let { payload ->
                    topic?.let { topic ->
                        try {
                            val messageString = String(payload, Charsets.UTF_8)
                            val messageJson = JSONObject(messageString)
                            // A missing timestamp reads as 0, and missing string fields read as
                            // empty strings.
                            val messageId = messageJson.optLong("timestamp")
                            val messageData = messageJson.optString("data")
                            val messageType = messageJson.optString("type")
                            val messageID = messageJson.optString("id")

                            val isMessageNew = subscriptionStore.isMessageNew(topic, messageId)
                            logInfo("$topic: $messageString isMessageNew: $isMessageNew")
                            listener?.onMessageReceived(messageID, topic, isMessageNew, messageId)
                            // Subscribers are held through weak references. A cleared reference
                            // gets null, and the safe call skips it. MqttMessageSubscriber
                            // instances also receive the topic.
                            if (isMessageNew || deliverDuplicates) {
                                (subscriptionStore.topicSubscribers[topic]
                                    ?: Collections.emptySet<WeakReference<MqttSubscriber>>())
                                    .forEach { subscriberWR ->
                                        when (val subscriber = subscriberWR.get()) {
                                            is MqttMessageSubscriber -> subscriber.onTopicMessageReceived(
                                                messageType,
                                                messageData,
                                                topic
                                            )
                                            else -> subscriber?.onMessageReceived(
                                                messageType,
                                                messageData
                                            )
                                        }
                                    }
                            }
                        } catch (ex: Exception) {
                            logError("exception in messageArrived: ", ex)
                        }
                    }
                }
            }
        }

        /**
         * Called by the library on every successful connect, initial or automatic. It ends the
         * connect trace and sends any waiting requests. It also resets the backoff so the next
         * failure starts again at 5000 ms.
         */
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            logDebug("connect complete")
            TraceManager.stopTrace(
                "CONNECT_REQUEST", mapOf(
                    "SERVER_URI" to config.getServerUri()
                )
            )
            listener?.onConnected(reconnect)
            processQueue()
            // reset the reconnect backoff
            reconnectDelay = 0L
        }

        /**
         * Publish completion is handled through the per-request token callbacks instead.
         */
        override fun deliveryComplete(token: IMqttDeliveryToken?) {

        }
    }

    /**
     * Watches network changes so a queue left waiting while disconnected is retried when a network
     * appears. The registered flag keeps register and unregister from acting twice in a row.
     */
    inner class NetworkObserver(
        private val context: Context
    ) {
        var registered: Boolean = false
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) {
                // Below STARTED the observer removes itself, and network events stop driving
                // connects while the process is in the background.
                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    unregister()
                    return
                }

                // There is nothing to do when already connected or when no work is waiting.
                if (isConnected() || requestQueue.isEmpty()) {
                    return
                }

                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Retries only when the active network reports itself both available and
                // connected. Missing network info counts as no network.
                val isActiveNetwork =
                    connectivityManager.activeNetworkInfo?.run { isAvailable && isConnected }
                        ?: false
                if (isActiveNetwork) {
                    processQueue()
                }
            }

            override fun onUnavailable() {
                // Clears the flag first so the register call below actually registers the callback
                // again.
                registered = false

                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    return
                }

                register()
            }
        }

        fun register() {
            if (!registered) {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // An empty NetworkRequest with default capabilities, so this callback hears about
                // any network that matches those defaults.
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(networkCallback)
                registered = false
            }
        }
    }

    companion object {
        /**
         * Used after unsubscribe callbacks. Below STARTED it runs the same steps as a process
         * stop, including the delayed disconnect. Otherwise it continues draining the queue.
         */
        fun reconcileLifecycle(client: ZMqttClient) {
            val currentState = ProcessLifecycleOwner.get().lifecycle.currentState
            if (!currentState.isAtLeast(Lifecycle.State.STARTED)) {
                client.onProcessStop()
            } else {
                client.processQueue()
            }
        }

    }
}
