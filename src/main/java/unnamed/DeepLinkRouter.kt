/*
 * Turns an incoming link into a screen launch by testing the URI's path against a fixed order of
 * prefixes and substrings, where the first matching branch wins. Before any path test, a "target"
 * query parameter containing "web" sends the whole URI to a browser instead. Most branches start a
 * dedicated activity with values taken from path segments or query parameters, while magazine,
 * newspaper and unmatched paths are turned into a slug for MainActivity navigation. Input that no
 * branch can use ends on the main screen, except in the category and contributor branches, which
 * return without launching anything.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity

internal object DeepLinkRouter {


    fun routeUri(
        context: Context,
        uri: Uri?
    ) {
        // A missing URI, or one with no path such as a bare scheme and host, opens the main
        // screen.
        if (uri == null || uri.path.isNullOrEmpty()) {
            openMainActivity(context)
            return
        }

        val target = uri?.getQueryParameter("target")
        if (target?.contains("web") == true) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val browserIntent = Intent(Intent.ACTION_VIEW, "https://".toUri())
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // The selector limits which activities may take the intent to those matching a
                // browsable https view, so a browser opens the original URI.
                intent.setSelector(browserIntent)
                context.startActivity(intent)
                (context as? Activity)?.finish()
                return
            } catch (e: Exception) {
                // If the browser launch throws, the error is printed and routing carries on with
                // the path checks below.
                e.printStackTrace()
            }
        }

        val path = uri.path ?: ""

        // contoh: /id/reset-password/{token}
        if (path.startsWith(
                "/id/reset-password",
                ignoreCase = true
            )) {
            // The token is the final path segment, e.g. /id/reset-password/abc123 passes "abc123".
            val lastPath = uri.lastPathSegment

            if (lastPath != null) {
                ResetPasswordActivity.start(context, lastPath)
                return
            } else {
                openMainActivity(context)
                return
            }

        } else if (path.startsWith(
                "/id/paket-langganan",
                ignoreCase = true
            )) {
            val i = Intent(context, PremiumPackageActivity::class.java)
            context.startActivity(i)
            return

        } else if (path.contains("/kategori/", ignoreCase = true)) {
            val tmpUriPath = uri.pathSegments
            val pathSegment = uri.lastPathSegment
            // The item type is the second path segment: for /id/kategori/{type}/komik-anak the
            // segments are id, kategori, {type} and komik-anak.
            val type = tmpUriPath.getOrNull(1)

            if (pathSegment != null && pathSegment.isNotEmpty() && type != null && type.isNotEmpty()) {
                // The slug becomes a display name by turning hyphens into spaces and capitalising
                // each word, so "komik-anak" becomes "Komik Anak".
                val nameRaw = pathSegment.replace("-", " ").split(" ").joinToString(" ") {
                    it.replaceFirstChar { c -> c.uppercase() }
                }

                val discoverNameSlug = DiscoverNameSlug(name = nameRaw, slug = pathSegment)
                val extras = Bundle()
                extras.putParcelable("discoverCategory", discoverNameSlug)
                extras.putString("discoverItemType", type)

                // Book listings default to relevance ordering, and every other type defaults to
                // newest first.
                if (ItemType.getType(type) == ItemType.BOOK) {
                    extras.putParcelable("defaultSortOption", CatalogSortOption.RELEVANCE)
                } else {
                    extras.putParcelable("defaultSortOption", CatalogSortOption.NEWEST)
                }
                val i = Intent(context, SearchResultActivity::class.java)
                i.putExtras(extras)
                context.startActivity(i)
                return
            }
            // Without both a non-empty slug and a type, the method returns without opening any
            // screen.
            return

        } else if (path.contains("/penulis/", ignoreCase = true)) {
            val publisherId = uri.lastPathSegment
            if (publisherId != null && publisherId.isNotEmpty()) {
                // The /penulis/ and /penerbit/ branches open the same detail screen with the last
                // segment as id and differ only in this boolean, true here and false below.
                AuthorDetailActivity.start(context, publisherId, true)
                return
            }
            return

        } else if (path.contains("/penerbit/", ignoreCase = true)) {
            val authorId = uri.lastPathSegment
            if (authorId != null && authorId.isNotEmpty()) {
                AuthorDetailActivity.start(context, authorId, false)
                return
            }
            return

        } else if (path.startsWith(
                "/id/profile",
                ignoreCase = true
            )) {
            ChangeProfileActivity.start(context)
            return

        } else if (path.startsWith(
                "/id/majalah",
                ignoreCase = true
            )) {
            // /id/majalah/{slugUtama}/{slugPenerbit}/{slug}/{slugEpisode}
            val slugMagazine = path
                .removePrefix("/id/majalah")
                .trimStart('/')
                .replace(
                    "/",
                    "-"
                )

            // The rest of the path after the prefix is joined with hyphens into one slug, e.g.
            // /id/majalah/a/b/c/d becomes "a-b-c-d".
            MainActivity.launchAndNavigate(context, slugMagazine)
            return

        } else if (path.startsWith(
                "/id/koran",
                ignoreCase = true
            )) {
            // /id/koran/{slugUtama}/{slugPenerbit}/{slug}
            val slugNewspaper = path
                .removePrefix("/id/koran")
                .trimStart('/')
                .replace(
                    "/",
                    "-"
                )

            // Flattened the same way as magazines, so /id/koran/a/b/c becomes "a-b-c".
            MainActivity.launchAndNavigate(context, slugNewspaper)
            return

        } else if (path.startsWith(
                "/id/offers",
                ignoreCase = true
            )) {
            // /id/offers{latest-newspaper,release-book-new,latest-magazine,all}
            uri.getQueryParameter("query")?.let {
                if (it.isNotEmpty()) {
                    // Three known query values map to a title resource and an item type; any other
                    // non-empty value is passed unchanged to the main screen's offer handler, and
                    // the method returns there.
                    val queryType = when (it) {
                        "latest-newspaper" -> {
                            Pair(
                                StringResources.text_today_news,
                                ItemType.NEWSPAPER
                            )
                        }
                        "release-book-new" -> {
                            Pair(
                                StringResources.text_new_release_books,
                                ItemType.BOOK
                            )
                        }
                        "latest-magazine" -> {
                            Pair(
                                StringResources.text_new_magazine_in_this_month,
                                ItemType.MAGAZINE
                            )
                        }
                        else -> {
                            MainActivity.launchAndOpenOffer(context, it)
                            return
                        }
                    }

                    val title: String =
                        context.getString(queryType.first)

                    // All three known offers open the same list with the LatestItems section,
                    // differing only in title and item type.
                    ShowAllOfferActivity.start(
                        context,
                        title,
                        DiscoverSectionType.LatestItems,
                        queryType.second
                    )
                    return
                }
            }

        }
        else if (path.startsWith("/smartpin")){
            // /smartpin/?uuid={uuid}
            val eddyStoneUid = uri.getQueryParameter("uuid")

            // Without a uuid parameter this branch falls through to the main screen; unlike the
            // other prefix tests, this one is case-sensitive.
            if (eddyStoneUid != null){
                val intent = Intent(context, SmartPinLandingActivity::class.java)
                intent.putExtra("locationId", eddyStoneUid)
                intent.putExtra("source", "DeviceCamera")
                context.startActivity(intent)
                return
            }
        } else if (path.startsWith(
                "",
                ignoreCase = true
            )) {
            // /{slugUtama}/{slugPenerbit}/{slug}/{slugEpisode}
            val lastPath = uri.lastPathSegment

            // Every string starts with the empty string, so this branch takes any path not matched
            // above and navigates by the final segment alone, e.g. /a/b/c/d navigates with "d".
            if (lastPath != null) {
                MainActivity.launchAndNavigate(context, lastPath)
                return
            } else {
                openMainActivity(context)
                return
            }

        }
        // Reached only when the offers branch has no usable query or the smartpin branch has no
        // uuid, since every other branch returns earlier.
        openMainActivity(context)
    }

    fun openMainActivity(context: Context) {
        MainActivity.launchStart(context)
    }

}
