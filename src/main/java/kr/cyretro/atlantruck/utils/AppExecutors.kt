package kr.cyretro.atlantruck.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 디스크 IO 작업용 단일 스레드 실행자들과 메인 스레드 실행자를 보관하는 클래스입니다.
 *
 * @param recentDestDiskIO 최근 목적지 디스크 IO 작업을 위한 실행자
 * @param myPlaceDiskIO 내 장소 디스크 IO 작업을 위한 실행자
 * @param recentVisitDiskIO 최근 방문 디스크 IO 작업을 위한 실행자
 * @param mainThread 메인 스레드에서 작업을 실행하기 위한 실행자
 */
open class AppExecutors (
    private val recentDestDiskIO: SingleThreadExecutor = SingleThreadExecutor(),
    private val myPlaceDiskIO: SingleThreadExecutor = SingleThreadExecutor(),
    private val recentVisitDiskIO: SingleThreadExecutor = SingleThreadExecutor(),
    private val mainThread: Executor = MainThreadExecutor()
) {
fun getRecentDestDiskIO(): Executor {
    return recentDestDiskIO
}

    fun getMyPlaceDiskIO(): SingleThreadExecutor {
        return myPlaceDiskIO
    }

    fun getRecentVisitDiskIO(): SingleThreadExecutor {
        return recentVisitDiskIO
    }

    fun getMainThread(): Executor {
        return mainThread
    }

    /**
     * Runs each task later on the main looper, never inline, so a caller on the main thread
     * returns before the task runs.
     */
    private class MainThreadExecutor : Executor {
    private
    val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable?) {
        // A null runnable throws NullPointerException here instead of being posted.
        handler.post(runnable!!)
    }
}
}
