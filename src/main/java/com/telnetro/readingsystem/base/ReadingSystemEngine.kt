package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.TelnetroException

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.ZipResourceProvider
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.readingsystem.audio.TelnetroAudioPlayer
import com.telnetro.readingsystem.listener.OnLicenseEventListener
import com.telnetro.readingsystem.search.ReaderDocumentSearch

import unnamed.Experimental

/**
 * Entry point that holds one reader view, the loaded publications and the sync media players, and
 * creates or releases each of them.
 */
interface ReadingSystemEngine {
    val readerView: ReaderView
    val readerPublications: List<ReaderPublication>

    /**
     * Document search related methods.
     */
    val readerDocumentSearch: ReaderDocumentSearch

    /**
     * Methods for creating and destroying sync media players.
     */
    val syncMediaPlayers: List<SyncMediaPlayer>

    /**
     * Creates a player from a timeline, or (suspend overload) from a TelnetroAudioPlayer. Failure
     * comes back as a TelnetroResult rather than being thrown.
     */
    fun createSyncMediaPlayer(timeline: SyncMediaTimeline, options: SyncMediaPlayerInitOptions = SyncMediaPlayerInitOptions()): TelnetroResult<SyncMediaPlayer>
    suspend fun createSyncMediaPlayer(telnetroAudioPlayer: TelnetroAudioPlayer): TelnetroResult<SyncMediaPlayer>

    /**
     * Counterpart to createSyncMediaPlayer for players obtained from this engine.
     */
    fun destroySyncMediaPlayer(player: SyncMediaPlayer)

    /**
     * ### Beta
     * Experimental feature: Create a [ZipResourceProvider], which is able to provide data from a ZIP file read through a [RandomAccessDataSource].
     * @param dataSource The data source containing the data of a ZIP file.
     * @param zipResourceProviderOptions Options for how to customize the creation of the [ZipResourceProvider].
     * @return On success: [TelnetroResult.Success] with the [ZipResourceProvider].
     *         On error: [TelnetroResult.Failure] containing the [TelnetroException] instance detailing the failure.
     */
    @Experimental
    suspend fun createZipResourceProvider(
        dataSource: RandomAccessDataSource,
        zipResourceProviderOptions: ZipResourceProviderOptions = ZipResourceProviderOptions()
    ): TelnetroResult<ZipResourceProvider>


    /**
     * Callback form of the suspend overload above. It returns immediately and hands over the
     * outcome through onSuccess or onError instead of returning a TelnetroResult.
     */
    @Experimental
    fun createZipResourceProvider(
        dataSource: RandomAccessDataSource,
        zipResourceProviderOptions: ZipResourceProviderOptions = ZipResourceProviderOptions(),
        onSuccess: (zipResourceProvider: ZipResourceProvider) -> Unit,
        onError: (exception: TelnetroException) -> Unit
    )

    /**
     * Unload publication and remove it from list of active publications.
     */
    fun unloadPublication(readerPublication: ReaderPublication)

    /**
     * Adds the provided [OnLicenseEventListener] instance as a listener for the [LicenseEvent]s.
     *
     * @param listener The [OnLicenseEventListener] implementation to add for the [LicenseEvent]s.
     */
    @Experimental
    fun addOnLicenseEventListener(listener: OnLicenseEventListener)
    /**
     * Removes the provided [OnLicenseEventListener] instance from listening for the [LicenseEvent]s.
     * When the [OnLicenseEventListener] are removed, it will no longer receive [LicenseEvent]s.
     *
     * @param listener The [OnLicenseEventListener] implementation to remove from listening for the [LicenseEvent]s.
     */
    @Experimental
    fun removeOnLicenseEventListener(listener: OnLicenseEventListener)

    /**
     * Loading ePUBs.
     */
    suspend fun loadEpub(config : EpubRandomAccessDataSourceLoadConfig) : TelnetroResult<EpubReaderPublication>
    /**
     * Each load source has a suspend form returning TelnetroResult and a callback form reporting
     * through onSuccess or onError.
     */
    fun loadEpub(config : EpubRandomAccessDataSourceLoadConfig, onSuccess: (EpubReaderPublication) -> Unit, onError: (TelnetroException) -> Unit)
    suspend fun loadEpub(config : EpubResourceProviderLoadConfig) : TelnetroResult<EpubReaderPublication>
    fun loadEpub(config : EpubResourceProviderLoadConfig, onSuccess: (EpubReaderPublication) -> Unit, onError: (TelnetroException) -> Unit)

    /**
     * Loading PDFs.
     */
    suspend fun loadPdf(config : PdfRandomAccessDataSourceLoadConfig) : TelnetroResult<PdfReaderPublication>
    /**
     * PDFs are loaded only from a RandomAccessDataSource. There is no resource-provider overload
     * as there is for EPUB.
     */
    fun loadPdf(config: PdfRandomAccessDataSourceLoadConfig, onSuccess: (PdfReaderPublication) -> Unit, onError: (TelnetroException) -> Unit)
}
