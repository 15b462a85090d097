/*
 * Wraps a LoyaltyRepository for the UI: the card and brand view models turn repository flows into
 * LiveData and launch each repository call in viewModelScope, passing results back through
 * completion callbacks. Cards carry an orderValue from 0 to size - 1, and -1 marks a card that has
 * not been ordered yet. Creating or deleting a card runs initCardsOrder again. The moves read the
 * current allLoyaltyCards value, so they do nothing while that LiveData holds no list. The factory
 * builds a fresh repository on each create call.
 */
package com.cysafen.white_label_hce.utils.models

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cysafen.white_label_hce.utils.LoyaltyError
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.entities.LoyaltyCardWithBrand
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoyaltyCardViewModel(private val repository: LoyaltyRepository) : ViewModel() {

    /**
     * asLiveData only collects while the LiveData has an active observer, so value stays null
     * until something observes it; the ordering methods below rely on that value.
     */
    val allLoyaltyCards: LiveData<List<LoyaltyCard>> = repository.loyaltyCards.asLiveData()
    val allLoyaltyCardsWithBrand: LiveData<List<LoyaltyCardWithBrand>> = repository.loyaltyCardsWithBrand.asLiveData()

    internal fun initCardsOrder() {
        viewModelScope.launch {
            repository.initCardsOrder()
        }
    }

    fun createLoyaltyCard(brand: LoyaltyBrand, code: String, completion: (LoyaltyCard?, LoyaltyError?) -> Unit) {
        viewModelScope.launch {
            // Looks for the same code under the same brand first; a match returns
            // LOYALTY_CARD_ALREADY_EXIST with no card and inserts nothing.
            repository.getLoyaltyCardByCodeAndLoyaltyBrandId(code, brand.id) { loyaltyCard ->
                if (loyaltyCard != null) {
                    completion(null, LoyaltyError.LOYALTY_CARD_ALREADY_EXIST)
                } else {
                    viewModelScope.launch {
                        repository.createLoyaltyCard(brand, code) { card, error ->
                            completion(card, error)
                            // The new card gets its place through a fresh ordering pass, launched
                            // in its own coroutine after completion has already been called.
                            initCardsOrder()
                        }
                    }
                }
            }
        }
    }

    fun deleteLoyaltyCard(card: LoyaltyCard, completion: (Boolean) -> Unit) {
        viewModelScope.launch {
            repository.deleteLoyaltyCard(card) { success ->
                completion(success)
                // The ordering pass runs after the callback whether success is true or false.
                initCardsOrder()
            }
        }
    }

    fun updateNote(note: String?, id: Int, completion: (LoyaltyCard?, LoyaltyError?) -> Unit) {
        viewModelScope.launch {
            repository.updateNote(note, id) { loyaltyCard, error ->
                completion(loyaltyCard, error)
            }
        }
    }

    fun updateOrientation(card: LoyaltyCard) {
        viewModelScope.launch {
            repository.updateOrientation(card)
        }
    }

    fun upCardOrder(card: LoyaltyCard) {
        viewModelScope.launch {
            // The card at orderValue 0 cannot move up. Otherwise it swaps with the card one slot
            // lower, so a card at 3 trades places with the card at 2; if no card holds that value,
            // nothing changes.
            if (card.orderValue == 0) return@launch
            allLoyaltyCards.value?.forEach {
                if (it.orderValue == card.orderValue - 1) {
                    repository.switchCardOrder(card, it)
                    return@launch
                }
            }
        }
    }

    fun downCardOrder(card: LoyaltyCard) {
        viewModelScope.launch {
            allLoyaltyCards.value?.let {
                // The last slot is size - 1, so with 5 cards a card at 4 stays where it is;
                // otherwise it swaps with the card at orderValue + 1.
                if (card.orderValue == it.size - 1) return@launch
                it.forEach { other ->
                    if (other.orderValue == card.orderValue + 1) {
                        repository.switchCardOrder(card, other)
                        return@launch
                    }
                }
            }
        }
    }

    fun firstCardOrder(card: LoyaltyCard) {
        viewModelScope.launch {
            if (card.orderValue == 0) return@launch
            // The whole current list goes to the repository, which moves the card to the front.
            allLoyaltyCards.value?.let { repository.firstCardOrder(card, it) }
        }
    }

    fun lastCardOrder(card: LoyaltyCard) {
        viewModelScope.launch {
            allLoyaltyCards.value?.let {
                // A card already in the last slot is left alone; the whole list is passed so the
                // repository can move it to the end.
                if (card.orderValue == it.size - 1) return@launch
                repository.lastCardOrder(card, it)
            }
        }
    }

    fun checkCardsOrder() {
        viewModelScope.launch {
            // An empty list, or a null list while nothing observes it, skips the check; the first
            // card found at -1 starts one ordering pass and ends the loop.
            if (!allLoyaltyCards.value.isNullOrEmpty()) {
                // An order value of -1 means the cards have not been ordered yet
                allLoyaltyCards.value?.forEach {
                    if (it.orderValue == -1) {
                        initCardsOrder()
                        return@launch
                    }
                }
            }
        }
    }
}

// The loyalty brand view model and the factory of both loyalty view models are kept beside
// LoyaltyCardViewModel: they enter the build with it and LoyaltyRepository.

class LoyaltyBrandViewModel(private val repository: LoyaltyRepository) : ViewModel() {

    /**
     * Each call wraps the brand flow in a new LiveData.
     */
    fun getAllLoyaltyBrands(): LiveData<List<LoyaltyBrand>> = repository.loyaltyBrands.asLiveData()

    fun getLoyaltyBrand(id: Int, completion: (LoyaltyBrand?) -> Unit) {
        viewModelScope.launch {
            repository.getLoyaltyBrandByID(id, completion)
        }
    }

    /** Creates a custom brand whose art is the picture saved at [image]. */
    fun addLoyaltyBrand(image: String?, completion: (LoyaltyBrand?, LoyaltyError?) -> Unit) {
        viewModelScope.launch {
            repository.addLoyaltyBrand(image, completion)
        }
    }
}

/**
 * Builds the loyalty view models over a [LoyaltyRepository] whose database work runs in [scope].
 */
class LoyaltyViewModelFactory(
    private val application: Application,
    private val scope: CoroutineScope
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds its own LoyaltyRepository, so the brand and card view models
        // never share one instance.
        val repository = LoyaltyRepository(application, scope)
        return when {
            // The match is on the requested class; any class other than these two throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(LoyaltyBrandViewModel::class.java) -> LoyaltyBrandViewModel(repository) as T
            modelClass.isAssignableFrom(LoyaltyCardViewModel::class.java) -> LoyaltyCardViewModel(repository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
        }
    }
}
