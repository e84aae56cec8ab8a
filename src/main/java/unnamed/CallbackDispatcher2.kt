/*
 * Adapts one-argument calls to many different targets, chosen by an integer index fixed at
 * construction. invoke passes the argument and the bound receiver to takeAny, whose branches fall
 * into four kinds. Some call a member on the receiver, such as painting, tracking or opening a
 * product detail. Others turn nullable response DTOs into domain models with default values. One
 * computes how much of a pull gesture is consumed. Another parses a scanned SmartPin code into the
 * scanner state flow. Branches that return no value yield Unit, and an index outside 0..25 throws
 * ClassCastException.
 */
package unnamed

import android.net.Uri

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsListening
import com.torberio.scoop.data.response.collection.StatusItemCollectionDto
import com.torberio.scoop.data.response.content.RequestContentDto
import com.torberio.scoop.data.response.detail.DetailProductDto
import com.torberio.scoop.data.response.detail.PreviewBookDto
import com.torberio.scoop.data.response.discover.CatalogItemDto
import com.torberio.scoop.data.response.discover.VendorPublisherDto
import com.torberio.scoop.data.response.order.ReferralCodeDto
import com.torberio.scoop.data.response.order.TransactionHistoryDto
import com.torberio.scoop.data.response.premiums.OwnedPremiumDto
import com.torberio.scoop.data.response.premiums.PremiumPackageDto
import com.torberio.scoop.data.response.premiums.ValidatedOfferDto
import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.data.response.streaks.ReadingStreaksDto
import com.torberio.scoop.domain.model.StatusItemCollection
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.content.RequestContent
import com.torberio.scoop.domain.model.detail.AuthorUiModel
import com.torberio.scoop.domain.model.detail.DetailProduct
import com.torberio.scoop.domain.model.detail.PreviewBook
import com.torberio.scoop.domain.model.discovery.VendorPublisher
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.order.OrderLine
import com.torberio.scoop.domain.model.order.OrderStatusType
import com.torberio.scoop.domain.model.order.ReferralCode
import com.torberio.scoop.domain.model.order.TransactionHistory
import com.torberio.scoop.domain.model.premiums.CatalogPremiumPackage
import com.torberio.scoop.domain.model.premiums.OwnedPremium
import com.torberio.scoop.domain.model.premiums.PremiumPackage
import com.torberio.scoop.domain.model.premiums.validation.ValidationOffer
import com.torberio.scoop.domain.model.profile.UserProfile
import com.torberio.scoop.domain.model.streaks.ReadingStreaks
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.abs
import kotlin.math.pow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A function reference whose first six constructor values go unchanged to FunctionReferenceImpl,
 * while index alone decides what invoke does. The index is not checked here, so a bad value only
 * fails when invoke runs. The receiver must have the type that the chosen branch casts to.
 */
class CallbackDispatcher2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Binds the receiver to branch 21 with arity 1 and flags 0. The receiver must be a
     * SmartPinProductListActivity, or the first invoke fails on the cast.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        SmartPinProductListActivity::class.java,
        "openProductDetail",
        "openProductDetail(Ljava/lang/String;)V",
        0,
        21
    )

    /**
     * Every call reuses the same bound receiver. The result is Unit for side-effect branches, a
     * domain model or list for mapping branches, a Float for branch 19, and whatever doFetch
     * returns for branch 13.
     */
    override fun invoke(p1: Any?): Any? = takeAny(p1, receiver, index)

    // Dispatches to the bound member selected by the index.
    private fun takeAny(arg: Any?, obj: Any?, index: Int): Any? {
        // Casts to generic list types only check for a List. A wrongly typed element fails later,
        // inside map, when it is read as the DTO type.
        return when (index) {
            // Forwards the flag to the receiver. A null argument fails the cast to Boolean.
            0 -> {
                (obj as TargetOwner).onFocusChange(arg as Boolean)
                Unit
            }
            // Indices 1, 2 and 3 act the same way: each paints the given CanvasHolder with the
            // ParagraphHandle receiver.
            1 -> {
                (obj as ParagraphHandle).paint(arg as CanvasHolder)
                Unit
            }
            2 -> {
                (obj as ParagraphHandle).paint(arg as CanvasHolder)
                Unit
            }
            3 -> {
                (obj as ParagraphHandle).paint(arg as CanvasHolder)
                Unit
            }
            // Taking a Number lets Int and Long arguments both work. For example, an Int 30000 is
            // stored as 30000L.
            4 -> {
                (obj as AudioSummaryViewModel).sleepTimerState.value = (arg as Number).toLong()
                Unit
            }
            5 -> {
                // A null list gives an empty list. Each missing field falls back to 0, 0.0 or an
                // empty string, so a DTO with only id 5 maps to PremiumPackage(5, "", 0.0, 0.0,
                // "", "", "", "").
                val premiumDto = arg as List<PremiumPackageDto>?
                premiumDto?.map {
                    PremiumPackage(
                        it.id ?: 0,
                        it.longName.orEmpty(),
                        it.discountPriceIdr ?: 0.0,
                        it.priceIdr ?: 0.0,
                        it.duration.orEmpty(),
                        it.slug.orEmpty(),
                        it.image.orEmpty(),
                        it.description.orEmpty()
                    )
                } ?: emptyList()
            }
            6 -> {
                // The receiver is unused here. A missing format is still resolved through
                // MetaFileType.getType on an empty string.
                val premiumDto = arg as List<CatalogItemDto>?
                premiumDto?.map {
                    // audioSummary stays null when the DTO has none, unlike branch 7, which always
                    // builds one.
                    CatalogPremiumPackage(
                        it.id ?: 0,
                        it.name.orEmpty(),
                        it.author.orEmpty(),
                        it.imageNormal.orEmpty(),
                        it.slug.orEmpty(),
                        MetaFileType.getType(it.format.orEmpty()),
                        it.isAdultContent ?: false,
                        it.audioSummary?.let { audioDto ->
                            CatalogPremiumPackage.AudioSummary(
                                audioDto.available ?: false
                            )
                        }
                    )
                } ?: emptyList()
            }
            7 -> {
                // Only the first product in the list is read.
                val productDto = arg as List<DetailProductDto>?
                val product = productDto?.firstOrNull()
                // An empty or null list still yields a DetailProduct, with every field at its
                // default. languageName uses orDash where the other text fields use orEmpty.
                DetailProduct(
                    authors = AuthorUiModel(
                        name = product?.author.orEmpty(),
                        slug = product?.authorSlug.orEmpty()
                    ),
                    authorsList = product?.authors?.map { author ->
                        AuthorUiModel(
                            name = author.name.orEmpty(),
                            slug = author.slug.orEmpty()
                        )
                    } ?: emptyList(),
                    buffets = product?.buffets ?: emptyList(),
                    brand = product?.brand.orEmpty(),
                    brandId = product?.brandId ?: 0,
                    brandSlug = product?.brandSlug.orEmpty(),
                    category = product?.category.orEmpty(),
                    categorySlug = product?.categorySlug.orEmpty(),
                    description = product?.description.orEmpty(),
                    discountPriceIdr = product?.discountPriceIdr ?: 0.0,
                    editionCode = product?.editionCode.orEmpty(),
                    format = product?.format.orEmpty(),
                    id = product?.id.orEmpty(),
                    imageHighRes = product?.imageHighRes.orEmpty(),
                    imageNormalRes = product?.imageNormal.orEmpty(),
                    issueNumber = product?.issueNumber.orEmpty(),
                    itemID = product?.itemId ?: 0,
                    language = product?.language.orEmpty(),
                    languageName = product?.languageName.orDash(),
                    name = product?.name.orEmpty(),
                    offerID = product?.offerId ?: 0,
                    offersPackage = product?.offersPackage?.map { offer ->
                        DetailProduct.OfferPackage(
                            discountPriceIdr = offer?.discountPriceIdr ?: 0.0,
                            offerId = offer?.offerId ?: 0,
                            offerName = offer?.offerName.orEmpty(),
                            offerTypeId = offer?.offerTypeId ?: 0,
                            priceIdr = offer?.priceIdr ?: 0.0
                        )
                    } ?: emptyList(),
                    pages = product?.pages ?: 0,
                    previews = product?.previews ?: emptyList(),
                    priceIdr = product?.priceIdr ?: 0.0,
                    publishDate = product?.publishDate.orEmpty(),
                    rating = product?.rating ?: 0.0,
                    slug = product?.slug.orEmpty(),
                    type = ItemType.getType(product?.type.orEmpty()),
                    vendor = product?.vendor.orEmpty(),
                    vendorSlug = product?.vendorSlug.orEmpty(),
                    isBackDated = product?.isBackDate ?: false,
                    isAdultContent =product?.isAdultContent ?: false,
                    audioSummary = DetailProduct.AudioSummary(
                        product?.audioSummary?.available ?: false
                    )
                )
            }
            // Maps one preview. The file type is passed to MetaFileType.getType even when it is
            // null.
            8 -> {
                val previewBookDto = arg as PreviewBookDto?
                PreviewBook(
                    metaFileType = MetaFileType.getType(previewBookDto?.fileType),
                    key = previewBookDto?.key.orEmpty(),
                    url = previewBookDto?.url.orEmpty(),
                )
            }
            // The receiver is unused. Semantics are invalidated only when the resolver's node is a
            // SemanticsTarget, and any other node is ignored without error.
            9 -> {
                val key = arg as IdResolver
                val target = key.node as? SemanticsTarget
                if (target != null) {
                    invalidateSemantics(target)
                }
                Unit
            }
            10 -> {
                // A null list gives an empty list, and each vendor defaults to id 0 and empty
                // text.
                val vendorPublisherDto = arg as List<VendorPublisherDto>?
                vendorPublisherDto?.map {
                    VendorPublisher(
                        it.id ?: 0,
                        it.name.orEmpty(),
                        it.slug.orEmpty(),
                        it.image.orEmpty(),
                    )
                } ?: emptyList()
            }
            // Forwards the set of names unchanged to the receiver's observers.
            11 -> {
                (obj as InvalidationNotifier).notifyInvalidatedObservers(arg as Set<String>)
                Unit
            }
            // Passes the listening event to the receiver's track method.
            12 -> {
                (obj as AnalyticsManager).track(arg as AnalyticsListening)
                Unit
            }
            // The value returned is passed back unchanged, so the caller gets either the result or
            // the coroutine suspension marker.
            13 -> {
                // Calls the suspend function directly with the caller's continuation.
                val fetch = (obj as ImageSourceLoader)::doFetch as (Continuation<Any?>) -> Any?
                fetch(arg as Continuation<Any?>)
            }
            14 -> {
                // A null DTO still yields a ReferralCode with id 0 and empty code and store.
                val referralCodeDto = arg as ReferralCodeDto?
                ReferralCode(
                    id = referralCodeDto?.id ?: 0,
                    code = referralCodeDto?.code.orEmpty(),
                    store = referralCodeDto?.store.orEmpty()
                )
            }
            15 -> {
                // A null list gives an empty list. Offer names are trimmed, and only the first
                // payment detail and its first action are read.
                val historyDto = arg as List<TransactionHistoryDto>?
                historyDto?.map {
                    // vaNumber uses the virtual account number when it is non-empty. Otherwise it
                    // joins billerCode and billKey; for example, "" with billerCode "70012" and
                    // billKey "123" gives "70012123", and all three missing gives "".
                    TransactionHistory(
                        created = it.created.orEmpty(),
                        finalAmount = it.finalAmount ?: 0.0,
                        totalAmount = it.totalAmount ?: 0.0,
                        currency = it.currency.orEmpty(),
                        orderID = it.orderId ?: 0L,
                        orderLines = it.orderLines?.map { it2 ->
                            OrderLine(
                                image = it2.image.orEmpty(),
                                name = it2.offer?.name.orEmpty().trim(),
                                offerType = it2.offer?.offerType ?: 0
                            )
                        } ?: emptyList(),
                        orderNumber = it.orderNumber.orEmpty(),
                        orderStatus = OrderStatusType.getType(it.orderStatus.orEmpty()),
                        paymentGatewayName = it.payment?.paymentGatewayName.orEmpty(),
                        paymentGatewayID = it.payment?.paymentGatewayId ?: 0,
                        vaNumber = it.payment?.detailPayment?.firstOrNull()?.vaNumber?.vaNumber
                            ?.takeIf { it2 ->
                                it2.isNotEmpty()
                            } ?: (it.payment?.detailPayment?.firstOrNull()?.vaNumber?.billerCode.orEmpty() + it.payment?.detailPayment?.firstOrNull()?.vaNumber?.billKey.orEmpty())
                        ,
                        urlAction = it.payment?.detailPayment?.firstOrNull()?.actions?.firstOrNull()?.url.orEmpty(),
                        paymentDueTime = it.paymentDueTime.orEmpty(),
                        referralCode = it.referralCode.orDash()
                    )
                } ?: emptyList()
            }
            16 -> {
                // A missing validationType defaults to 1, not 0, and a missing isValid defaults to
                // false.
                val offerDto = arg as ValidatedOfferDto?
                ValidationOffer(
                    isValid = offerDto?.isValid ?: false,
                    validationType = offerDto?.validationType ?: 1
                )
            }
            // A null list gives an empty list. A missing offerBuffet still yields nested objects
            // holding empty text and offerId 0.
            17 -> {
                (arg as List<OwnedPremiumDto>?)?.map {
                    OwnedPremium(
                        id = it.id ?: 0,
                        buffetStatus = it.buffetStatus.orEmpty(),
                        offerBuffet = OwnedPremium.OfferBuffet(
                            buffetDuration = it.offerBuffet?.buffetDuration.orEmpty(),
                            offer = OwnedPremium.OfferBuffet.Offer(
                                name = it.offerBuffet?.offer?.name.orEmpty(),
                                offerId = it.offerBuffet?.offer?.offerId ?: 0
                            )
                        ),
                        validTo = it.validTo.orEmpty()
                    )
                } ?: emptyList()
            }
            18 -> {
                // A null DTO gives a collection that disallows download and has an empty package
                // name.
                val clc = arg as StatusItemCollectionDto?
                StatusItemCollection(
                    isAllowDownload = clc?.isAllowDownload ?: false,
                    latestPackageName = clc?.latestPackageName.orEmpty()
                )
            }
            // Returns the part of the pull delta used to move the indicator. While refreshing,
            // nothing changes and 0f is returned.
            19 -> {
                val pullDelta = (arg as Number).toFloat()
                val state = obj as PullGestureState
                val refreshing = state.isRefreshing()
                val adjustedDistance = state.adjustedDistance
                val distancePulled = state.distancePulled
                var consumed = 0.0f
                if (!refreshing) {
                    val pulled = distancePulled as FloatStateCell
                    // The pulled distance never goes below zero. For example, pulled 10 with delta
                    // -30 gives newOffset 0 and consumes only -10, which leaves -20 for the
                    // caller.
                    val newOffset = (pulled.floatValue + pullDelta).coerceAtLeast(0.0f)
                    val dragConsumed = newOffset - pulled.floatValue
                    pulled.floatValue = newOffset
                    val position: Float
                    // Up to the threshold, the indicator follows the adjusted distance directly.
                    if ((adjustedDistance.value as Number).toFloat() <= state.threshold()) {
                        position = (adjustedDistance.value as Number).toFloat()
                    } else {
                        // Overshoot past the threshold is damped, capped at twice the threshold.
                        val overshoot = abs((adjustedDistance.value as Number).toFloat() / state.threshold()) - 1.0f
                        var tension = 0.0f
                        // These checks keep tension within 0..2.
                        if (!(overshoot < 0.0f)) {
                            tension = overshoot
                        }
                        if (tension > 2.0f) {
                            tension = 2.0f
                        }
                        // tension minus tension squared over 4 rises from 0 to 1 as tension goes
                        // from 0 to 2. For example, threshold 100 and adjusted distance 150 give
                        // tension 0.5, a percentage of 0.4375 and a position of 143.75. Any
                        // distance of 300 or more gives 200.
                        val tensionPercent = tension - tension.toDouble().pow(2.0).toFloat() / 4.0f
                        position = state.threshold() * tensionPercent + state.threshold()
                    }
                    (state.indicatorPosition as FloatStateCell).floatValue = position
                    consumed = dragConsumed
                }
                consumed
            }
            20 -> {
                // Stores the mode in the saved state under "active_reader_tab". Anything that
                // reads it back must use the same key.
                val mode = arg as ReaderMode
                (obj as ReaderCoreViewModel).savedStateHandle.set("active_reader_tab", mode)
                Unit
            }
            // This is the branch the secondary constructor selects.
            21 -> {
                (obj as SmartPinProductListActivity).openProductDetail(arg as String)
                Unit
            }
            22 -> {
                val value = arg as String
                val viewModel = obj as SmartPinScannerViewModel
                // Input is trimmed before parsing, and a parse exception becomes null rather than
                // propagating.
                val parsed = runCatching { Uri.parse(value.trim()) }.getOrNull()
                // Only hierarchical URIs are accepted, since query parameters are read next.
                // Scheme and host match the base URI without regard to case, but the paths must be
                // equal, so "/pin" and "/pin/" differ.
                val matched = parsed?.takeIf { it.isHierarchical }?.let { uri ->
                    val endpoint = SmartPinScannerViewModel.baseUri
                    if (endpoint.scheme.equals(uri.scheme, ignoreCase = true)
                        && endpoint.host.equals(uri.host, ignoreCase = true)
                        && uri.path?.trimEnd(*CharArray(0)) == endpoint.path?.trimEnd(*CharArray(0))
                    ) {
                        // A uuid that is missing, blank, or whose lookup throws gives null, and
                        // the code is then treated as invalid.
                        runCatching { uri.getQueryParameter("uuid") }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
                    } else null
                }
                // On a match, the loop replaces the state only while the current phase is a
                // ScanningPhase. Otherwise it writes the current value back, which succeeds and
                // ends the loop.
                val key: MutableStateFlow<SmartPinScannerState> = viewModel.uiState
                if (matched != null) {
                    while (true) {
                        val current = key.value
                        val next = if (current.phase is ScanningPhase) {
                            SmartPinScannerState(ScanningPhase(uuid = matched))
                        } else {
                            current
                        }
                        // compareAndSet fails only if another writer changed the value since it
                        // was read. The loop then retries with the new value, so that update is
                        // not lost.
                        if (key.compareAndSet(current, next)) break
                    }
                } else {
                    // An invalid code overwrites the state with the error whatever the current
                    // phase is.
                    key.value = SmartPinScannerState(ScanError.InvalidCode)
                }
                Unit
            }
            23 -> {
                // A null list gives an empty list. author uses orDash while the other text fields
                // use orEmpty.
                val newContent = arg as List<RequestContentDto>?
                newContent?.map {
                    RequestContent(
                        id = it.id ?: 0,
                        title = it.title.orEmpty(),
                        author = it.author.orDash(),
                        created = it.created.orEmpty()
                    )
                } ?: emptyList()
            }
            24 -> {
                // hasBuffet is true only when the active buffet name is non-null and non-empty. A
                // buffet with validTo set but an empty name still gives false.
                val userProfileDto = arg as UserProfileDto?
                UserProfile(
                    userID = userProfileDto?.userId ?: 0,
                    email = userProfileDto?.email.orEmpty(),
                    firstName = userProfileDto?.firstName.orEmpty(),
                    isActive = userProfileDto?.isActive ?: false,
                    isVerified = userProfileDto?.isVerified ?: false,
                    phoneNumber = userProfileDto?.phoneNumber.orEmpty(),
                    profilePicUrl = userProfileDto?.profilePicUrl.orEmpty(),
                    username = userProfileDto?.username.orEmpty(),
                    categoryFavorite = userProfileDto?.categoryFavorite ?: emptyList(),
                    birthDate = userProfileDto?.profile?.birthDate.orEmpty(),
                    genderType = userProfileDto?.profile?.gender.orEmpty(),
                    buffetName = userProfileDto?.activeBuffet?.name.orEmpty(),
                    buffetEndDate = userProfileDto?.activeBuffet?.validTo.orEmpty(),
                    hasBuffet = !userProfileDto?.activeBuffet?.name.isNullOrEmpty()
                )
            }
            25 -> {
                // The DTO's streakSaver fills totalSavers, and missing counts default to 0.
                val streaksDto = arg as ReadingStreaksDto?
                ReadingStreaks(
                    currentStreak = streaksDto?.currentStreak ?: 0,
                    dates = streaksDto?.dates ?: emptyList(),
                    isActive = streaksDto?.isActive ?: false,
                    recordStreak = streaksDto?.recordStreak ?: 0,
                    totalSavers = streaksDto?.streakSaver ?: 0
                )
            }
            else -> {
                // Reached for any index outside 0..25, and it throws without a message.
                throw ClassCastException()
            }
        }
    }
}
