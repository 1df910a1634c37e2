/*
 * Provides a floating truck-service control that either starts a nearby service search directly
 * or, through an animated drop-down container, lets the user pick gas stations (category 10) or
 * service centers (category 8). Each entry point checks the navigator state and the
 * validServiceData flag. It then either sends navigator event 105 or turns the current address
 * into a destination name and sends event 139. When the address is not known yet, a 50 ms retry
 * loop uses retryCount and handler; the click handlers reset both before polling. Opening and
 * closing swap the container and the open button with paired animations, with isOpen (set from
 * animation callbacks) guarding both, and timerHandler closes an opened menu after a delay.
 */
package kr.cyretro.atlantruck.truckservice.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.DriveChapter
import kr.cyretro.atlantruck.databinding.TruckServiceEnterBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.RecommendOnRouteManager
import kr.cyretro.atlantruck.manager.ServerConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ui.frames.FrameTouchListener
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

/**
 * A RelativeLayout that inflates its own child layout during construction; attrs are only passed
 * to the superclass.
 */
class TruckServiceEnterButton(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val mgrConfig = MgrConfig.getInstance()
    private val locationState = AppState.getInstance()
    private val serviceManager = RecommendOnRouteManager.instance

    private lateinit var viewLayout: View
    private lateinit var binding: TruckServiceEnterBinding

    /**
     * True from the start of the container's open animation until the start of its close
     * animation; openMenu and close return early on it, so repeating either in the same state does
     * nothing.
     */
    var isOpen = false

    /**
     * The four animations are loaded once on first use and then reused; every show or hide call
     * replaces the listener on the shared instance.
     */
    private val openContainerAnim by lazy {
        AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.truckservice_enter_container_opening)
    }

    private val closeContainerAnim by lazy {
        AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.truckservice_enter_container_closing)
    }

    private val openBtnAnim by lazy {
        AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_opening)
    }

    private val closeBtnAnim by lazy {
        AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.openobservablebtn_closing)
    }

    // Closes the menu automatically 10 seconds after it was opened
    private val timerHandler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            // msgTimer does not close anything itself: it queues msgHide ten seconds later, and
            // msgHide runs close on the UI thread through the application context cast to an
            // Activity.
            if (msg.what == msgTimer) {
                sendEmptyMessageDelayed(msgHide, 10000)
            } else if (msg.what == msgHide) {
                (AtlanSmart.appContext as Activity).runOnUiThread { close() }
            }
        }
    }

    private var currentAddress: String = ""
    /**
     * retryRunnable reads this and then increments it, so retryLocation receives the previous
     * value; after a reset to 0 the calls see 0, 1 … 9 while polling, and 10 ends the loop.
     */
    private var retryCount = 0
    /**
     * With a limit of 10, ten address checks run 50 ms apart, so the error toast appears about 500
     * ms after the first empty check.
     */
    private val maxRetryCount = 10
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this view; in this class it only carries retryRunnable, which lets the click handlers clear
     * it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler()

    companion object {
        val msgTimer = 0
        val msgHide = 1
    }

    /**
     * Property initializers and init run in declaration order, so the fields above exist when
     * inflateLayout runs, while retryRunnable below is assigned afterwards; it is read only inside
     * handlers that run later.
     */
    init {
        inflateLayout()
    }

    private val retryRunnable = Runnable {
        retryLocation(retryCount++)
    }

    private fun hideWithAnimation(view: View) {
        val animation = if (view == binding.container) closeContainerAnim else closeBtnAnim
        animation.setAnimationListener(object : Animation.AnimationListener {
            // Disabling at animation start means taps are ignored while the view slides away; for
            // the container, isOpen is also cleared and both sub-buttons are disabled before the
            // view becomes GONE at the end.
            override fun onAnimationStart(animation: Animation?) {
                if (view == binding.btnOpenLayout) {
                    view.isEnabled = false
                }
                if (view == binding.container) {
                    isOpen = false
                    view.isEnabled = false
                    binding.btnGasStation.isEnabled = false
                    binding.btnServiceCenter.isEnabled = false
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation)
    }

    // Polls for the current address every 50 ms until it is known or the retry limit is reached
    private fun retryLocation(retryCount: Int) {
        // The exact == check depends on the count starting at 0 and growing by one per call. On
        // failure the toast is shown, the locationError flag set by setLocationPending is cleared
        // and DialogManager.dismissAllOnUiThread is called.
        if (retryCount == maxRetryCount) {
            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.error_current_location), Toast.LENGTH_SHORT).show()
            AppState.getInstance().locationError = false
            DialogManager.dismissAllOnUiThread()
        } else {
            currentAddress = AppState.getInstance().currentAddress
            if (currentAddress.isEmpty()) {
                // Reposts the same runnable, which bumps retryCount before the next call; a
                // non-empty address ends polling and moves on to setDestinationFromAddress.
                handler.postDelayed(retryRunnable, 50)
            } else {
                setDestinationFromAddress()
            }
        }
    }

    private fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and added with addView only after icons and listeners
        // are set; the two sub-buttons start disabled until the container's open animation ends.
        viewLayout = inflater.inflate(R.layout.layout_truckservice_enter, this, false)
        binding = TruckServiceEnterBinding.bind(viewLayout)
        updateIcons()
        setListeners()
        binding.btnGasStation.isEnabled = false
        binding.btnServiceCenter.isEnabled = false
        addView(viewLayout)
    }

    private fun showWithAnimation(view: View) {
        // Compares ids here but references in the callbacks. VISIBLE is set at the start so the
        // view shows while animating, and enabling waits for the end so taps during the slide-in
        // are not handled.
        val animation = if (view.id == binding.container.id) openContainerAnim else openBtnAnim
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                if (view == binding.container) {
                    view.isEnabled = true
                    binding.btnGasStation.isEnabled = true
                    binding.btnServiceCenter.isEnabled = true
                }
                if (view == binding.btnOpenLayout) {
                    view.isEnabled = true
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                view.visibility = View.VISIBLE
                if (view == binding.container) {
                    isOpen = true
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation)
    }

    /**
     * Hides the open button, shows the container and the full-area touch layer that closes the
     * menu, then sends msgTimer so the auto-close countdown starts.
     */
    private fun openMenu() {
        if (isOpen) return
        hideWithAnimation(binding.btnOpenLayout)
        showWithAnimation(binding.container)
        binding.truckserviceEnterBgTouch.visibility = View.VISIBLE

        val message = Message()
        message.what = msgTimer
        timerHandler.sendMessage(message)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        // Closes on the first ACTION_DOWN and returns true, so the touch is consumed by the layer.
        binding.truckserviceEnterBgTouch.setOnTouchListener(FrameTouchListener({ v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                close()
            }
            true
        }, true))

        // This button does not open the menu; it starts a search directly with category 10. SSO
        // states 4 and 5 show an information popup instead.
        binding.btnOpenLayout.setOnTouchListener(FrameTouchListener({
            if (!SingleSignOnManager.instance.isState(4)
                && !SingleSignOnManager.instance.isState(5)
            ) {
                serviceManager.m_CategoryType = 10
                // Two paths: with validServiceData 1 in state 3, event 105 is sent only when no
                // route is being computed, loaded or rerouted; with validServiceData 0 in state
                // 117 or 104, the current address is turned into a destination.
                if (mgrConfig.validServiceData == 1 && AppNavigator.getInstance().getCurrentStateId() == 3) {
                    if (!mgrConfig.IsRouting() && !locationState.routeLoading) {
                        // The cast throws if the chapter with id 3 is not a DriveChapter.
                        val drv = AppNavigator.getInstance().getCurrentChapter() as DriveChapter
                        if (!drv.isRerouting()) {
                            setLocationPending()
                            AppNavigator.getInstance().handleEvent(105)
                        }
                    }
                } else if (mgrConfig.validServiceData == 0 && (
                            AppNavigator.getInstance().getCurrentStateId() == 117 ||
                                    AppNavigator.getInstance().getCurrentStateId() == 104)
                ) {
                    setLocationPending()

                    // Only state 117 polls for a missing address; in state 104 the address read
                    // here is passed on as it is.
                    currentAddress = AppState.getInstance().currentAddress
                    // No address yet: cancel pending retries and poll again
                    if (AppNavigator.getInstance().getCurrentStateId() == 117 && currentAddress.isEmpty()) {
                        // Clearing queued retries and resetting the counter before the first call
                        // gives each tap a full budget of ten checks and keeps two loops from
                        // running at once.
                        handler.removeCallbacksAndMessages(null)
                        retryCount = 0
                        retryLocation(retryCount++)
                        return@FrameTouchListener
                    }

                    setDestinationFromAddress()
                }
            } else {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.server_error_noti_msg)
            }
        }, true))

        // close runs first, so the menu starts hiding before the search. Unlike the open button,
        // this handler and the service-center one accept only state 117 when validServiceData is
        // 0.
        binding.btnGasStation.setOnClickListener {
            close()
            serviceManager.m_CategoryType = 10

            if (mgrConfig.validServiceData == 1 && AppNavigator.getInstance().getCurrentStateId() == 3) {
                if (!mgrConfig.IsRouting() && !locationState.routeLoading) {
                    val drv = AppNavigator.getInstance().getCurrentChapter() as DriveChapter
                    if (!drv.isRerouting()) {
                        setLocationPending()
                        AppNavigator.getInstance().handleEvent(105)
                    }
                }
            } else if (mgrConfig.validServiceData == 0 && (AppNavigator.getInstance().getCurrentStateId() == 117)) {
                setLocationPending()

                currentAddress = AppState.getInstance().currentAddress
                // No address yet: cancel pending retries and poll again
                if (AppNavigator.getInstance().getCurrentStateId() == 117 && currentAddress.isEmpty()) {
                    handler.removeCallbacksAndMessages(null)
                    retryCount = 0
                    retryLocation(retryCount++)
                } else
                    setDestinationFromAddress()
            }
        }

        binding.btnServiceCenter.setOnClickListener {
            close()
            // Same flow as the gas station button. Category 8 is written to the shared
            // serviceManager before any state check, so it stays set even when no search starts.
            serviceManager.m_CategoryType = 8

            if (mgrConfig.validServiceData == 1 && AppNavigator.getInstance().getCurrentStateId() == 3) {
                if (!mgrConfig.IsRouting() && !locationState.routeLoading) {
                    val drv = AppNavigator.getInstance().getCurrentChapter() as DriveChapter
                    if (!drv.isRerouting()) {
                        setLocationPending()
                        AppNavigator.getInstance().handleEvent(105)
                    }
                }
            } else if (mgrConfig.validServiceData == 0 && (AppNavigator.getInstance().getCurrentStateId() == 117)) {
                setLocationPending()

                currentAddress = AppState.getInstance().currentAddress
                // No address yet: cancel pending retries and poll again
                if (AppNavigator.getInstance().getCurrentStateId() == 117 && currentAddress.isEmpty()) {
                    handler.removeCallbacksAndMessages(null)
                    retryCount = 0
                    retryLocation(retryCount++)
                } else
                    setDestinationFromAddress()
            }
        }
    }

    /**
     * Marks the location as pending and shows the info dialog; retryLocation undoes the flag when
     * the address never arrives.
     */
    private fun setLocationPending() {
        AppState.getInstance().locationError = true
        DialogManager.showInfoDialogOnUiThread()
    }

    fun close() {
        if (!isOpen) {
            return
        }
        // Swaps the views back and hides the touch layer; removing both message types stops a
        // queued auto-close from firing after a manual close, and the next open restarts the
        // timer.
        hideWithAnimation(binding.container)
        showWithAnimation(binding.btnOpenLayout)
        binding.truckserviceEnterBgTouch.visibility = View.GONE
        // Both msgTimer and any queued msgHide are removed here.
        timerHandler.removeMessages(msgTimer)
        timerHandler.removeMessages(msgHide)
    }

    /**
     * Reads the currentAddress field last stored by the click handlers or the retry loop, not
     * AppState directly.
     */
    fun setDestinationFromAddress() {
        val state = locationState

        // The last word of the address becomes the destination name
        val addressArr = currentAddress.split(" ")
        val address: String
        // The address is split on single spaces: "north main street" gives three parts and the
        // name "street", while a one-word address gives that word, so both branches pick the last
        // element.
        if (addressArr.size == 1) {
            address = addressArr[0]
        } else {
            address = addressArr[addressArr.size - 1]
        }
        AppState.getInstance().destinationName = address
        // The destination name is set before the search results are cleared and the search option
        // reset, and event 139 is sent only after both (as QuickSearch does).
        state.clearSearchResult()
        state.resetSearchOption()

        AppNavigator.getInstance().handleEvent(139)
    }

    fun updateIcons() {
        // State 117 only swaps the two icons and keeps the backgrounds already on the views.
        // Otherwise engine status 1 picks one drawable set and any other status picks the n_ set,
        // applied to the button, the container and the icons together.
        if (AppNavigator.getInstance().getCurrentStateId() == 117) {
            binding.ivGasStation.setImageResource(R.drawable.menu_icon_gasstation)
            binding.ivServiceCenter.setImageResource(R.drawable.menu_icon_servicecenter)
        } else if (ServerConfig.getEngineStatus() == 1) {
            binding.btnOpenLayout.setBackgroundResource(R.drawable.btn_truck_service)
            binding.container.setBackgroundResource(R.drawable.service_menu_bg)

            binding.ivGasStation.setImageResource(R.drawable.menu_icon_gasstation)
            binding.ivServiceCenter.setImageResource(R.drawable.menu_icon_servicecenter)

        } else {
            binding.btnOpenLayout.setBackgroundResource(R.drawable.n_btn_truck_service)
            binding.container.setBackgroundResource(R.drawable.n_service_menu_bg)

            binding.ivGasStation.setImageResource(R.drawable.n_menu_icon_gasstation)
            binding.ivServiceCenter.setImageResource(R.drawable.n_menu_icon_servicecenter)

        }
    }
}
