package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
        private val function: (value: T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * hashCode matches equals. Observers wrapping the same function instance are equal, so either
     * one can remove the other.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
