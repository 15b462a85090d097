package com.cysafen.white_label_hce.usecase.enrolment.progressscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysafen.white_label_hce.common.enumeration.ProgressScreenStep
import java.util.concurrent.atomic.AtomicInteger

/**
 * Class which handles the state of the progress screen.
 *
 */
class ProgressScreenViewModel : ViewModel() {

    /**
     * The state lives in the companion, so every instance shares it. It outlives any one ViewModel
     * and can be changed without an instance.
     */
    companion object {

        /**
         * Private Live Data which notifies the observer of the status of the
         * progress bar (advanced or not). When the process of an operation advanced, the value of the MutableLiveData
         * is incremented.
         */
        private var _progressBarStatus: MutableLiveData<AtomicInteger> = MutableLiveData(AtomicInteger(0))

        /**
         * Steps already counted; a repeated step does not move the bar again.
         */
        private val progressBarSteps: MutableList<ProgressScreenStep> = mutableListOf()

        /**
         * Increment the value of the progress bar status.
         *
         * @param status
         */
        fun incProgressBarStatus(status: ProgressScreenStep) {
            /*
            Each step increments the progress only once.
             */
            if (!progressBarSteps.contains(status)) {
                _progressBarStatus.value?.let {
                    // Mutates the stored counter, then posts a fresh AtomicInteger so observers
                    // get a new object, e.g. 2 becomes 3. Because postValue is deferred, a quick
                    // second call still increments the same stored object.
                    val incremented = Integer.valueOf(it.incrementAndGet())
                    _progressBarStatus.postValue(AtomicInteger(incremented))
                    progressBarSteps.add(status)
                }
            }
        }

        /**
         * Reset the value of the ProgressBar to zero and empty the list
         * which contains the steps that have been reached.
         */
        fun resetProgressBarStatus() {
            // Only acts when a value is present. The step list is cleared at once, while the zero
            // arrives on the main thread later.
            _progressBarStatus.value?.let {
                _progressBarStatus.postValue(AtomicInteger(0))
                progressBarSteps.clear()
            }
        }

    }

    /**
     * Public Live Data which listens and notifies the status of the progressBar.
     *
     * @return A Live Data which will notify the status of the progress via
     * the _progressBarStatus field.
     */
    val progressBarStatus: LiveData<AtomicInteger>
        /**
         * Exposes the shared companion data read-only.
         */
        get () {
            return _progressBarStatus
        }



}
