package kr.cyretro.atlantruck.utils

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 스레드 하나를 사용하여 작업을 실행하는 클래스입니다.
 * 단일 스레드에서 작업을 순차적으로 처리하여 동시 작업 문제를 피합니다.
 */
class SingleThreadExecutor : Executor {
    /**
     * 단일 스레드 ExecutorService를 생성합니다.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * 지정된 작업을 단일 스레드에서 실행합니다.
     * @param runnable 실행할 작업
     */
    override fun execute(runnable: Runnable?) {
        // Tasks run one at a time in submission order, and ExecutorService rejects a null runnable
        // with NullPointerException.
        executor.execute(runnable)
    }
}
