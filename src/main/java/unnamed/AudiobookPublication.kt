/*
 * Presents a Web Publication audiobook manifest as a WpAudioPublication. The constructor wraps the
 * config's manifest in a ManifestHolder, and the init block copies the manifest metadata once into
 * an immutable PublicationMetadata. Cover URL, navigation URL and spine are worked out from the
 * manifest when first read. The cover and spine getters store their results in the mutable fields
 * cov21 and spin. Navigation fetches keep the successful result in nav21 and the running job in
 * nav22. Invalid resource URLs are reported through ManifestLogger and come back as null instead
 * of being thrown.
 */
package unnamed

import android.net.Uri
import com.telnetro.core.base.LocalizableString
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.core.publication.base.PublicationMetadataItem
import com.telnetro.core.publication.base.RdfaProperty
import com.telnetro.readingsystem.base.PublicationMetadata
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioDocument
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioPublication
import core.errors.MissingBaseUrlException
import errors.ManifestException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Audiobook publication backed by a Web Publication manifest.
 */
class AudiobookPublication(
  config: PublicationConfig2
) : WpAudioPublication {
  override val backingResourceProvider: ResourceProvider = config.resourceProvider
  override val coverImageUrl: String?
    get() {
      // Only a non-null URL is cached, so a missing or invalid cover is searched for again, and
      // reported again, on every read.
      cov21?.let { return it }
      // Reading order comes before resources, and the first link with rel "cover" wins, even if a
      // later one would resolve.
      val rf = (manifest.data.readingOrder + manifest.data.resources).firstOrNull { LinkMatcher.hasRel(it, "cover") }
      val str = if (rf != null) {
        try {
          // A missing base URL throws here and lands in the catch below, so it is handled the same
          // as a malformed link URL.
          val baseUrlData = manifest.source.baseUrl ?: throw MissingBaseUrlException()
          // The inner call resolves the base URL on its own with no base, and the outer call
          // resolves the cover link against that result.
          val baseUriCoverImage = ResourceUrls.selectResourceUrl(rf.url, ResourceUrls.selectResourceUrl(baseUrlData, null))
          baseUriCoverImage.toString()
        } catch (e: Exception) {
          val strcov21 = ManifestException(
            ManifestErrorType.INVALID_RESOURCE_URL,
            "Invalid \"cover\" resource URL: " + rf.url
          ).toString()
          errorReporter.report(strcov21)
          null
        }
      } else null
      cov21 = str
      return str
    }
  override val hashSignature: String = config.hashSignature
  override val manifest: ManifestHolder = ManifestHolder(
    config.manifestSource,
    config.manifestUri,
    config.manifestContent,
    config.navigationDocument.takeUnless { config.skipNavigationDocument }
  )
  override val metadata: PublicationMetadata
  /**
   * Not cached: each read repeats the three-step search in order, and each read reports a bad
   * resources link again.
   */
  override val navigationResourceUrl: Uri?
    get() {
      val tocResource = navigationSource
      if (tocResource != null) {
        val navResDoc = tocResource.document
        // The navigation document only counts if it is loaded and contains a role=doc-toc element;
        // otherwise the search falls through to the spine.
        if (navResDoc != null && HtmlSelector.select("[role=doc-toc]", navResDoc)?.firstElement() != null) {
          return tocResource.uri
        }
      }
      // Reading spine here builds and caches it if this is the first access.
      val tocSpineResource = spine.firstOrNull { LinkMatcher.hasRel(it.linkedResource, "contents") }
      if (tocSpineResource != null) {
        // The spine's contentUrl was already resolved against manifestUri when the spine was
        // built, so no base is passed.
        return ResourceUrls.selectResourceUrl(tocSpineResource.contentUrl, null)
      }
      val tocResourceResource = manifest.data.resources.firstOrNull { LinkMatcher.hasRel(it, "contents") }
      if (tocResourceResource != null) {
        try {
          // This is the only lookup step that needs the manifest's base URL; a missing one is
          // treated as an invalid resource URL.
          val baseUrlData = manifest.source.baseUrl ?: throw MissingBaseUrlException()
          return ResourceUrls.selectResourceUrl(tocResourceResource.url, ResourceUrls.selectResourceUrl(baseUrlData, null))
        } catch (e: Exception) {
          val strnav = ManifestException(
            ManifestErrorType.INVALID_RESOURCE_URL,
            "Invalid resource URL ${tocResourceResource.url}"
          ).toString()
          // After reporting, control leaves the catch and reaches the final return null.
          errorReporter.report(strnav)
        }
      }
      return null
    }
  override val profiles: List<String>
    get() = manifest.data.conformsTo
  override val spine: List<WpAudioDocument>
    get() {
      // Returns the cached list after the first build, so later changes to the manifest's reading
      // order are not reflected.
      val list = spin
      list?.let { return it }
      val arrayList = ArrayList<WpAudioDocument>()
      var index = 0
      // Indices follow reading order from zero: with three items, the third gets index 2.
      for (item in manifest.data.readingOrder) {
        val i = index + 1
        // Spine entries resolve against manifestUri, while the cover and resources lookups resolve
        // against the manifest source's baseUrl.
        val resUrl = ResourceUrls.selectResourceUrl(item.url, manifest.manifestUri).toString()
        arrayList.add(WpAudioDocument(resUrl, index, item))
        index = i
      }
      // The cached object is an ArrayList, which the cast in createAudioTimeline relies on.
      spin = arrayList
      return arrayList
    }

  val errorReporter = ManifestLogger
  val navigationSource: DocumentSource? = config.navigationDocument
  /**
   * Cover URL cache; null means not found yet or not resolvable.
   */
  var cov21: String? = null
  /**
   * Navigation from the last successful fetch; a failed fetch leaves it null.
   */
  var nav21: PublicationNavigation? = null
  /**
   * Most recent navigation fetch job, used to share a fetch that is still running.
   */
  var nav22: Deferred<TelnetroResult<PublicationNavigation>>? = null
  /**
   * Spine cache filled by the spine getter.
   */
  var spin: java.util.ArrayList<WpAudioDocument>? = null

  /**
   * metadata has no initializer, so it must be assigned here; this block runs after manifest is
   * initialized because manifest is declared above it.
   */
  init {
    val manifestData = manifest.data
    val metadataBuilder = MetadataBuilder(manifestData)
    val metadataData = metadataBuilder.manifestData

    // Abridged
    val abridged = metadataData.abridged
    // Abridged is written only when true; false and null both leave the property absent.
    if (abridged != null && abridged) {
      val abridgedProperty = MetadataProperty.abridged
      // The value is stored as the text "true" with no language or direction.
      val string = LocalizableString(null, null, abridged.toString())
      val property = RdfaProperty("abridged", null)
      metadataBuilder.setItems(
        abridgedProperty,
        listOf(PublicationMetadataItem(string, null, property, emptyList()))
      )
    }

    // Accessibility metadata
    val accessMode = metadataData.accessMode
    // Each optional accessibility list is set only when present, so absent fields add no empty
    // entry.
    if (accessMode != null) {
      metadataBuilder.setItems(
        MetadataProperty.accessMode,
        MetadataBuilder.textItems(MetadataProperty.accessMode, accessMode)
      )
    }

    val accessModeSufficient = metadataData.accessModeSufficient
    if (accessModeSufficient != null) {
      metadataBuilder.setItems(
        MetadataProperty.accessModeSufficient,
        MetadataBuilder.textItems(MetadataProperty.accessModeSufficient, accessModeSufficient)
      )
    }

    val accessibilityFeature = metadataData.accessibilityFeature
    if (accessibilityFeature != null) {
      metadataBuilder.setItems(
        MetadataProperty.accessibilityFeature,
        MetadataBuilder.textItems(MetadataProperty.accessibilityFeature, accessibilityFeature)
      )
    }

    val accessibilityHazard = metadataData.accessibilityHazard
    if (accessibilityHazard != null) {
      metadataBuilder.setItems(
        MetadataProperty.accessibilityHazard,
        MetadataBuilder.textItems(MetadataProperty.accessibilityHazard, accessibilityHazard)
      )
    }

    // conformsTo is set unconditionally, unlike the optional lists above.
    metadataBuilder.setItems(
      MetadataProperty.conformsTo,
      MetadataBuilder.textItems(MetadataProperty.conformsTo, metadataData.conformsTo)
    )

    metadataData.inLanguage?.let { languageTag ->
      metadataBuilder.setItems(
        MetadataProperty.inLanguage,
        MetadataBuilder.textItems(MetadataProperty.inLanguage, languageTag)
      )
    }

    // type is also set unconditionally.
    metadataBuilder.setItems(
      MetadataProperty.type,
      MetadataBuilder.textItems(MetadataProperty.type, metadataData.type)
    )

    val url = metadataData.url
    if (url != null) {
      metadataBuilder.setItems(
        MetadataProperty.url,
        MetadataBuilder.textItems(MetadataProperty.url, url)
      )
    }

    // The summary is a single localized item, not a list.
    val accessibilitySummary = metadataData.accessibilitySummary
    if (accessibilitySummary != null) {
      metadataBuilder.setItems(
        MetadataProperty.accessibilitySummary,
        listOf(MetadataBuilder.localizedItem(MetadataProperty.accessibilitySummary, accessibilitySummary))
      )
    }

    // Each localized name becomes one item; an empty name list sets an empty item list.
    metadataBuilder.setItems(
      MetadataProperty.nameProperty,
      metadataData.name.map { MetadataBuilder.localizedItem(MetadataProperty.nameProperty, it) }
    )

    // Each contributor role from artist through translator is converted with entityItems and set
    // only when the manifest provides it.
    val artist = metadataData.artist
    if (artist != null) {
      metadataBuilder.setItems(
        MetadataProperty.artist,
        MetadataBuilder.entityItems(MetadataProperty.artist, artist)
      )
    }

    val author = metadataData.author
    if (author != null) {
      metadataBuilder.setItems(
        MetadataProperty.author,
        MetadataBuilder.entityItems(MetadataProperty.author, author)
      )
    }

    val colorist = metadataData.colorist
    if (colorist != null) {
      metadataBuilder.setItems(
        MetadataProperty.colorist,
        MetadataBuilder.entityItems(MetadataProperty.colorist, colorist)
      )
    }

    val contributor = metadataData.contributor
    if (contributor != null) {
      metadataBuilder.setItems(
        MetadataProperty.contributor,
        MetadataBuilder.entityItems(MetadataProperty.contributor, contributor)
      )
    }

    val creator = metadataData.creator
    if (creator != null) {
      metadataBuilder.setItems(
        MetadataProperty.creator,
        MetadataBuilder.entityItems(MetadataProperty.creator, creator)
      )
    }

    val editor = metadataData.editor
    if (editor != null) {
      metadataBuilder.setItems(
        MetadataProperty.editor,
        MetadataBuilder.entityItems(MetadataProperty.editor, editor)
      )
    }

    val illustrator = metadataData.illustrator
    if (illustrator != null) {
      metadataBuilder.setItems(
        MetadataProperty.illustrator,
        MetadataBuilder.entityItems(MetadataProperty.illustrator, illustrator)
      )
    }

    val inker = metadataData.inker
    if (inker != null) {
      metadataBuilder.setItems(
        MetadataProperty.inker,
        MetadataBuilder.entityItems(MetadataProperty.inker, inker)
      )
    }

    val letterer = metadataData.letterer
    if (letterer != null) {
      metadataBuilder.setItems(
        MetadataProperty.letterer,
        MetadataBuilder.entityItems(MetadataProperty.letterer, letterer)
      )
    }

    val penciler = metadataData.penciler
    if (penciler != null) {
      metadataBuilder.setItems(
        MetadataProperty.penciler,
        MetadataBuilder.entityItems(MetadataProperty.penciler, penciler)
      )
    }

    val publisher = metadataData.publisher
    if (publisher != null) {
      metadataBuilder.setItems(
        MetadataProperty.publisher,
        MetadataBuilder.entityItems(MetadataProperty.publisher, publisher)
      )
    }

    val readBy = metadataData.readBy
    if (readBy != null) {
      metadataBuilder.setItems(
        MetadataProperty.readBy,
        MetadataBuilder.entityItems(MetadataProperty.readBy, readBy)
      )
    }

    val translator = metadataData.translator
    if (translator != null) {
      metadataBuilder.setItems(
        MetadataProperty.translator,
        MetadataBuilder.entityItems(MetadataProperty.translator, translator)
      )
    }

    // Dates, direction, duration, id and reading progression are single text items, each set only
    // when non-null.
    val dateModified = metadataData.dateModified
    if (dateModified != null) {
      metadataBuilder.setItems(
        MetadataProperty.dateModified,
        listOf(MetadataBuilder.textItem(MetadataProperty.dateModified, dateModified))
      )
    }

    val datePublished = metadataData.datePublished
    if (datePublished != null) {
      metadataBuilder.setItems(
        MetadataProperty.datePublished,
        listOf(MetadataBuilder.textItem(MetadataProperty.datePublished, datePublished))
      )
    }

    val direction = metadataData.direction
    if (direction != null) {
      metadataBuilder.setItems(
        MetadataProperty.direction,
        listOf(MetadataBuilder.textItem(MetadataProperty.direction, direction))
      )
    }

    val duration = metadataData.duration
    if (duration != null) {
      metadataBuilder.setItems(
        MetadataProperty.duration,
        listOf(MetadataBuilder.textItem(MetadataProperty.duration, duration))
      )
    }

    val id = metadataData.id
    if (id != null) {
      // The manifest id is stored under the identifier property.
      metadataBuilder.setItems(
        MetadataProperty.identifier,
        listOf(MetadataBuilder.textItem(MetadataProperty.identifier, id))
      )
    }

    val readingProgression = metadataData.readingProgression
    if (readingProgression != null) {
      metadataBuilder.setItems(
        MetadataProperty.readingProgression,
        listOf(MetadataBuilder.textItem(MetadataProperty.readingProgression, readingProgression))
      )
    }

    // The links, reading order and resources link lists are always set, even when empty.
    metadataBuilder.setItems(
      MetadataProperty.links,
      MetadataBuilder.linkItems(MetadataProperty.links, metadataData.links)
    )
    metadataBuilder.setItems(
      MetadataProperty.readingOrder,
      MetadataBuilder.linkItems(MetadataProperty.readingOrder, metadataData.readingOrder)
    )
    metadataBuilder.setItems(
      MetadataProperty.resources,
      MetadataBuilder.linkItems(MetadataProperty.resources, metadataData.resources)
    )

    // The builder's four item groups are frozen into the metadata here; later builder changes are
    // not seen.
    metadata = MetadataWrapper(
      MetadataContent(
        metadataBuilder.items,
        metadataBuilder.primaryItems,
        metadataBuilder.secondaryItems,
        metadataBuilder.tertiaryItems
      )
    )
  }

  override suspend fun createAudioTimeline(
    positionCollectors: List<Function1<PositionData, Unit>>
  ): AudioTimeline {
    // The cast holds because the spine getter only ever returns an ArrayList.
    return AudioEngineHolder.openSession(
      positionCollectors,
      spine as ArrayList<WpAudioDocument>,
      backingResourceProvider,
      hashSignature
    )
  }

  override suspend fun fetchPublicationNavigation(): TelnetroResult<PublicationNavigation> {
    val existingNavigation = nav21
    // A stored success returns at once without starting a job.
    existingNavigation?.let { return TelnetroResult.Success(it) }
    // A call that finds a job already running awaits it instead of fetching again; a finished job
    // that failed is replaced, so later calls fetch again.
    nav22?.takeUnless { it.isCompleted }?.let { return it.await() }
    // The job runs in its own scope on Dispatchers.Default, so it is not tied to the caller;
    // cancelling the caller's await does not stop the fetch.
    val asyncJob = CoroutineScope(Dispatchers.Default).async {
      // Calls the two-argument fetchPublicationNavigation with the navigation document and the
      // resource provider, not this method.
      val fetchResult = fetchPublicationNavigation(navigationSource, backingResourceProvider)
      // Only a success is stored; an error is returned to this caller, and the next call fetches
      // again.
      fetchResult.onSuccess {
        nav21 = it
      }
      fetchResult
    }
    // Stored so that a later call made while this job runs awaits it instead of starting another.
    nav22 = asyncJob
    return asyncJob.await()
  }

  override fun fetchPublicationNavigation(
    onSuccess: Function1<PublicationNavigation, Unit>, onError: Function1<TelnetroResult.Error, Unit>
  ) {
    // The callback form runs the suspending fetch through launchRequestWithData in a
    // Main-dispatcher scope and hands it onSuccess and onError.
    return launchRequestWithData(
      CoroutineScope(Dispatchers.Main),
      { fetchPublicationNavigation() },
      onSuccess,
      onError
    )
  }
}
