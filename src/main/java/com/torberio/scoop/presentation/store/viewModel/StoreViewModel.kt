/*
 * Drives a store home screen. On creation and on each reload it starts coroutines that each load
 * one or two content sections, turning a repository flow of ResultState values into SimpleState
 * values written to that section's LiveData. Plain sections go through toSimpleState and
 * bindToLiveData. Free contents also pick out a section title, and recommendation sections first
 * load a list and then fill in each section's content through updateRecommendationSection. The
 * recommendation load is kept in refreshJob, so a new load cancels the old one and refresh can
 * wait for it; reading streaks flow into a StateFlow, while pending transactions and
 * continue-reading items load only for a signed-in user.
 */
package com.torberio.scoop.presentation.store.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.domain.model.recommendation.RecommendationCardDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.torberio.scoop.data.utils.state.common.ResultState
import retrofit2.Response
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.repository.homepage.HomepageRepository
import unnamed.RecommendationSection
import unnamed.ReminderRepository
import com.torberio.scoop.data.utils.state.common.SimpleState
import unnamed.StreaksUiState
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.uikit.extension.Event
import unnamed.PendingTransactionReminder
import unnamed.UiResult
import unnamed.ContinueReadingUseCase
import unnamed.DataResult
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel

@HiltViewModel
class StoreViewModel @JvmOverloads @Inject constructor(
    private val homepageRepository: HomepageRepository,
    private val userPreferences: UserPreferences,
    private val connectionNetworkUtils: ConnectionNetworkUtils,
    private val loginRepository: LoginRepository? = null,
    private val trackingService: TrackingServiceOld? = null,
    private val streaksRepository: ReminderRepository? = null,
    private val continueReadingUseCase: ContinueReadingUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val notifications = MutableLiveData<SimpleState<*, *>>()
    private val currentSubscription = MutableLiveData<SimpleState<*, *>>()
    private val currentWallet = MutableLiveData<SimpleState<*, *>>()

    private val isOffline = MutableLiveData<Boolean>()
    /**
     * Exposes the same object as isOffline; it holds true when the device had no connection at the
     * start of the last loadContent call and is not updated in between.
     */
    val offlineStatus: MutableLiveData<Boolean> = isOffline

    /**
     * Holds only the recommendation-sections load; it is replaced on each loadContent so the
     * newest load is the one refresh waits for.
     */
    private var refreshJob: Job? = null

    /**
     * Load all content
     */
    fun loadContent() {

        // Checked once per call; the loads below start whether or not a connection exists, and any
        // failure comes back through their states.
        isOffline.value = !connectionNetworkUtils.isConnected()

        if (userPreferences.isLoggedInSync()) {
            viewModelScope.launch(ioDispatcher) {
            }
        }
        // Each launch runs on viewModelScope's main dispatcher, which the LiveData.value
        // assignments need; the repository work itself moves to the IO dispatcher through flowOn
        // in each loader.
        viewModelScope.launch {
            getHomepageBanners()
        }
        viewModelScope.launch {
            getPremiumBanners()
        }
        // Cancelling the previous job stops an older recommendation load, including its
        // per-section content loads, so two loads never write recommendationSections at once.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            getRecommendationSections()
        }
        viewModelScope.launch {
            getPersonalizedRecommendation()
        }
        viewModelScope.launch {
            getPopularBooks()
        }
        viewModelScope.launch {
            getTodayNews()
        }
        // These pairs run one after the other: audio summary books start only after the
        // new-release flow completes, and magazines only after free contents complete.
        viewModelScope.launch {
            getNewReleaseBooks()
            getAudioSummaryBooks()
        }
        viewModelScope.launch {
            getFreeContents()
            getMagazineNewThisMonth()
        }
        // Each streak value turns loading off; MutableStateFlow.update is atomic, so writing from
        // the IO dispatcher works here, unlike with the LiveData fields.
        viewModelScope.launch(ioDispatcher) {
            streaksRepository?.getReadingStreaks()
                ?.collect { readingStreak ->
                    _uiState.update { it.copy(isLoading = false, time = readingStreak) }
                }
        }
    }


    /**
     * Each section's private LiveData is also exposed under a ...State name as the very same
     * object; the loaders write to the private one.
     */
    private val homepageBanners = MutableLiveData<SimpleState<*, *>>()
    val homepageBannersState: MutableLiveData<SimpleState<*, *>> = homepageBanners

    private val premiumBanners = MutableLiveData<SimpleState<*, *>>()
    val premiumBannersState: MutableLiveData<SimpleState<*, *>> = premiumBanners

    private val audioSummaryBooks = MutableLiveData<SimpleState<*, *>>()

    private val personalizedRecommendation = MutableLiveData<SimpleState<*, *>>()
    val personalizedRecommendationState: MutableLiveData<SimpleState<*, *>> =
        personalizedRecommendation

    private val popularBooks = MutableLiveData<SimpleState<*, *>>()
    val popularBooksState: MutableLiveData<SimpleState<*, *>> = popularBooks

    private val todayNews = MutableLiveData<SimpleState<*, *>>()
    val todayNewsState: MutableLiveData<SimpleState<*, *>> = todayNews

    private val magazineNewThisMonth = MutableLiveData<SimpleState<*, *>>()
    val magazineNewThisMonthState: MutableLiveData<SimpleState<*, *>> = magazineNewThisMonth

    private val newReleaseBooks = MutableLiveData<SimpleState<*, *>>()
    val newReleaseBooksState: MutableLiveData<SimpleState<*, *>> = newReleaseBooks

    private val freeContents = MutableLiveData<SimpleState<*, *>>()
    val freeContentsState: MutableLiveData<SimpleState<*, *>> = freeContents

    /** The title that the free contents' response gives its section; unset until one comes. */
    val freeBooksTitle = MutableLiveData<String>()

    private val pendingState = MutableLiveData<Unit>()
    val pendingStateAlias: MutableLiveData<Unit> = pendingState
    
    /**
     * Loading is the initial value, so observers start in the loading state.
     */
    private val recommendationSections =
        MutableLiveData<SimpleState<List<RecommendationSection>, String>>(SimpleState.Loading)
    val recommendationSectionsState: MutableLiveData<SimpleState<List<RecommendationSection>, String>> =
        recommendationSections

    /**
     * Starts from StreaksUiState's defaults and changes only through the streak collection in
     * loadContent.
     */
    private val _uiState = MutableStateFlow(StreaksUiState())
    val uiState: StateFlow<StreaksUiState> = _uiState.asStateFlow()

    /**
     * True only while a refresh call is waiting; the other loads leave it alone.
     */
    val refreshingState = MutableLiveData<Boolean>()
    /** The Continue reading row's items (fetchContinueReading). */
    val errorState = MutableLiveData<DataResult<List<ItemCollectionUiModel>>>()

    /** The store's blog section; no repository serves blog posts yet, so it stays unset. */
    val firstLiveData = MutableLiveData<UiResult>()

    /** The reminder of the user's pending transactions. */
    val secondLiveData = MutableLiveData<PendingTransactionReminder>()

    /** The welcome message of a new user, shown once. */
    val thirdLiveData = MutableLiveData<Event<String>>()

    /**
     * Plain fields that live as long as this ViewModel; once the reminder is dismissed, every
     * later fetchPendingTransactions keeps it hidden.
     */
    private var isReminderDismissed = false
    private var isCoachMarkShown = false

    /** Pull-to-refresh: reloads every section and the reminder; refreshingState is true meanwhile. */
    fun refresh() {
        viewModelScope.launch {
            refreshingState.value = true
            loadContent()
            fetchPendingTransactions()
            // Only the recommendation job is awaited, and through its coroutineScope that includes
            // every section's content load; other sections may still be loading when
            // refreshingState turns false. loadContent sets refreshJob synchronously, so the join
            // sees the job it just started.
            refreshJob?.join()
            refreshingState.value = false
        }
    }

    /** Reloads the store's content after a screen that may have changed it returns. */
    fun refreshAfterRestore() {
        // Goes through loadContent, so any recommendation load still running is cancelled first.
        loadContent()
    }

    /** Loads the signed-in user's continue-reading items into errorState, which the Continue reading row observes. */
    fun fetchContinueReading() {
        // Signed-out users trigger no call, so errorState keeps its last value.
        if (!userPreferences.isLoggedInSync()) return
        viewModelScope.launch {
            errorState.value = continueReadingUseCase()
        }
    }

    /** Loads the user's pending transactions; the reminder shows while there are any and it was not dismissed. */
    fun fetchPendingTransactions() {
        if (!userPreferences.isLoggedInSync()) return
        viewModelScope.launch {
            // Only the first emission is used; an Error or NetworkError leaves secondLiveData
            // unchanged. A null response or body becomes an empty list, which hides the reminder.
            // For example, two transactions before any dismissal give isVisible = true with both
            // listed.
            val result = homepageRepository.getPendingTransactions().first()
            if (result is ResultState.Success) {
                val transactions = result.data?.body()?.data.orEmpty()
                secondLiveData.value = PendingTransactionReminder(
                    isVisible = transactions.isNotEmpty() && !isReminderDismissed,
                    transactions = transactions,
                )
            }
        }
    }

    fun dismissPendingTransactionReminder() {
        isReminderDismissed = true
        // If nothing has loaded yet the value stays null; the flag still hides the next fetched
        // reminder.
        secondLiveData.value = secondLiveData.value?.copy(isVisible = false)
    }

    fun setCoachMarkShown() {
        isCoachMarkShown = true
    }

    /**
     * This init sits below every property initializer because Kotlin runs them in source order;
     * moved above them, loadContent would touch LiveData fields that are still null.
     */
    init {
        loadContent()
    }

    /**
     * bindToLiveData only builds a cold flow; collect() is what runs the request and writes each
     * state to homepageBanners, suspending until the repository flow completes.
     */
    private suspend fun getHomepageBanners() {
        bindToLiveData(
            homepageRepository.getHomepageBanners().flowOn(Dispatchers.IO),
            homepageBanners
        ).collect()
    }

    private suspend fun getPremiumBanners() {
        bindToLiveData(
            homepageRepository.getPremiumBanners().flowOn(Dispatchers.IO),
            premiumBanners
        ).collect()
    }

    private suspend fun getAudioSummaryBooks() {
        bindToLiveData(
            homepageRepository.getAudioSummaryBooks().flowOn(Dispatchers.IO),
            audioSummaryBooks
        ).collect()
    }

    private suspend fun getPersonalizedRecommendation() {
        bindToLiveData(
            homepageRepository.getPersonalizedRecommendation().flowOn(Dispatchers.IO),
            personalizedRecommendation
        ).collect()
    }

    private suspend fun getPopularBooks() {
        bindToLiveData(
            homepageRepository.getPopularBooks().flowOn(Dispatchers.IO),
            popularBooks
        ).collect()
    }

    private suspend fun getTodayNews() {
        bindToLiveData(
            homepageRepository.getTodayNews().flowOn(Dispatchers.IO),
            todayNews
        ).collect()
    }

    private suspend fun getMagazineNewThisMonth() {
        bindToLiveData(
            homepageRepository.getMagazineNewThisMonth().flowOn(Dispatchers.IO),
            magazineNewThisMonth
        ).collect()
    }

    private suspend fun getNewReleaseBooks() {
        bindToLiveData(
            homepageRepository.getNewReleaseBooks().flowOn(Dispatchers.IO),
            newReleaseBooks
        ).collect()
    }

    private suspend fun getFreeContents() {
        // Unlike the other loaders this sets Loading and maps by hand so the title can be read
        // from the same emission; the title is written before freeContents, so observers of the
        // state see the matching title.
        homepageRepository.getFreeContent()
            .flowOn(Dispatchers.IO)
            .onStart { freeContents.value = SimpleState.Loading }
            .onEach { result ->
                // A response's non-empty title heads the section; otherwise the last one stays.
                val title = (result as? ResultState.Success)?.data?.body()?.data?.title
                if (!title.isNullOrEmpty()) freeBooksTitle.value = title
            }
            .onEach { freeContents.value = mapToSimpleState(it) }
            .collect()
    }

    /**
     * Loads the store's recommendation sections (placement 1, unique by id),
     * then loads the content of each section.
     */
    private suspend fun getRecommendationSections() {
        // Reset first so observers show loading and any section update is ignored until the new
        // list is published.
        recommendationSections.value = SimpleState.Loading
        // Only the first emission is awaited; later ones are not collected.
        val result = homepageRepository.getRecommendationSections()
            .flowOn(Dispatchers.IO)
            .first()
        when (result) {
            is ResultState.Success -> {
                // Example: placement-1 responses with ids 3, null and 3 yield one section with id
                // 3, because the null id is dropped and distinctBy keeps the first 3. A card
                // layout type that fromType cannot map also drops the entry, and a missing title
                // or subtitle becomes empty.
                val sections = (result.data?.body()?.data ?: emptyList())
                    .filter { it.placement == 1 }
                    .mapNotNull { response ->
                        val id = response.id ?: return@mapNotNull null
                        val display = RecommendationCardDisplay.fromType(response.cardLayout?.type)
                            ?: return@mapNotNull null
                        RecommendationSection(
                            id,
                            response.title ?: "",
                            response.subtitle ?: "",
                            display,
                            response.cardLayout?.imageUrl
                        )
                    }
                    .distinctBy { it.id }
                // The list is published before any content loads, so rows can appear while each
                // one fills in.
                recommendationSections.value = SimpleState.Success(sections)
                // coroutineScope suspends until every section's content flow completes, which is
                // what makes refreshJob.join wait for them; cancelling refreshJob cancels all of
                // them.
                coroutineScope {
                    sections.forEach { section ->
                        launch {
                            // Each section first gets Loading, then one SimpleState per repository
                            // emission.
                            toSimpleState(homepageRepository.getRecommendationSectionContents(section.id))
                                .collect { updateRecommendationSection(section.id, it) }
                        }
                    }
                }
            }

            is ResultState.Error -> {
                recommendationSections.value = SimpleState.Error(result.error)
            }

            ResultState.NetworkError -> {
                recommendationSections.value = SimpleState.Error("Network error")
            }
        }
    }

    /**
     * This returns silently unless the current value is a SuccessState, for example after an error
     * or a reset to Loading by a newer load. All callers run on viewModelScope's main
     * dispatcher, so the read and write are not interleaved.
     */
    private fun updateRecommendationSection(id: Int, state: SimpleState<*, *>) {
        val current =
            recommendationSections.value as? SimpleState.Success<List<RecommendationSection>> ?: return
        // Builds a new list instead of changing the old one, so LiveData observers receive a new
        // value; ids are unique after distinctBy, so at most one section changes. For sections 3
        // and 5, an update for 5 keeps 3 as is and gives 5 the new content.
        recommendationSections.value = SimpleState.Success(current.data.map { section ->
            if (section.id == id) section.copy(content = state) else section
        })
    }

    /**
     * Any thrown exception becomes an ErrorState, including checkNotNull failing on null data and
     * missing results. A null message becomes "error". When the response is not successful, its message is
     * used as the error message.
     */
    private fun <T> mapToSimpleState(result: ResultState<Response<WrapperOuterResponse<T>>?>): SimpleState<List<T>, String> =
        try {
            when (result) {
                is ResultState.Success -> {
                    // A null Response makes checkNotNull throw IllegalStateException, which the
                    // catch below turns into an Error.
                    val response = checkNotNull(result.data)
                    if (response.isSuccessful) {
                        // Example: a successful response whose body has no results throws here and
                        // ends as Error("response body is null").
                        val results = response.body()?.data?.results ?: error("response body is null")
                        SimpleState.Success(results)
                    } else {
                        SimpleState.Error(response.message())
                    }
                }

                is ResultState.Error -> SimpleState.Error(result.error)

                ResultState.NetworkError -> SimpleState.Error("Network error")
            }
        } catch (e: Throwable) {
            // Every failure inside the when ends here, so callers always receive a SimpleState
            // rather than an exception.
            SimpleState.Error(e.message ?: "error")
        }

    /**
     * Loading is emitted before the first upstream value, so observers see a loading state
     * first.
     */
    private fun <T> toSimpleState(
        flow: Flow<ResultState<Response<WrapperOuterResponse<T>>?>>
    ): Flow<SimpleState<List<T>, String>> =
        flow.map { mapToSimpleState(it) }
            .onEach { }
            .onStart { emit(SimpleState.Loading) }

    /**
     * Maps the flow to simple states and posts each state into [data].
     */
    private fun <T> bindToLiveData(
        flow: Flow<ResultState<Response<WrapperOuterResponse<T>>?>>,
        data: MutableLiveData<SimpleState<*, *>>
    ): Flow<SimpleState<List<T>, String>> =
        toSimpleState(flow).onEach { data.value = it }

}
