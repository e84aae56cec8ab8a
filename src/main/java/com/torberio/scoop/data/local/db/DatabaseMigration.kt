/*
 * Upgrades the stored Realm schema one version at a time, starting from version 21. migrate runs a
 * chain of version checks. Each block edits the schema for one version, and every block up to 24
 * then increments the local oldVersion, so a database at 21 passes through each later block in one
 * call. Blocks depend on earlier ones: the version 23 step reads the offerId that the version 21
 * step fills in for buffet items.
 */
package com.torberio.scoop.data.local.db

import com.torberio.scoop.constant.Status
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class DatabaseMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // This local copy shadows the parameter so each block can advance the version and let the
        // next check match.
        var oldVersion = oldVersion
        val schema = realm.schema

        if (oldVersion.toInt() == 21) {
            val bookmarkSchema = schema.create("Bookmark")
                    .addField("created", Date::class.java)
                    .addField("page", Int::class.java)

            schema.get("LibraryItem")
                    ?.addRealmListField("bookmarks", bookmarkSchema)?.transform {
                        if (it.getInt("ownedType") == Status.OwnedStatus.OWNED_ITEM_BUFFET.ordinal) it.setLong("offerId", 43103)
                    }

            val newPurchaseRealmObjectSchema = schema.get("NewPurchaseItem")
            newPurchaseRealmObjectSchema
                    ?.addField("itemName", String::class.java)
                    ?.addField("paymentGatewayName", String::class.java)

            oldVersion++
        }

        // The version 22 step drops three NewPurchaseItem fields, losing their stored values, and
        // adds five new ones. The let skips all of it if the class is absent.
        if (oldVersion.toInt() == 22) {
            schema.get("NewPurchaseItem")?.let {
                it.removeField("offerType")
                        .removeField("contentType")
                        .removeField("itemPublishDate")
                        .addField("itemTypeName", String::class.java)
                        .addField("itemVendorName", String::class.java)
                        .addField("discountCode", String::class.java)
                        .addField("localizedCurrencyCode", String::class.java)
                        .addField("localizedPrice", Double::class.java)
            }

            oldVersion++
        }

        if (oldVersion.toInt() == 23) {
            // The version 23 step turns the single offerId into an offers list by creating one
            // Offers object per buffet item that holds that id. Other items get an empty list.
            schema.create("Offers").addField("id", Long::class.java).let { offersSchema ->
                schema.get("LibraryItem")
                        ?.addRealmListField("offers", offersSchema)?.transform { dynamicRealmObject: DynamicRealmObject ->
                            if (dynamicRealmObject.getInt("ownedType") == Status.OwnedStatus.OWNED_ITEM_BUFFET.ordinal) {
                                val offer = realm.createObject("Offers").apply {
                                    setLong("id", dynamicRealmObject.getLong("offerId"))
                                }
                                dynamicRealmObject.getList("offers").add(offer)
                            }
                        }
            }
            oldVersion++
        }

        if (oldVersion.toInt() == 24) {
            // The version 24 step adds the audiobook classes. Int and Long fields map to primitive
            // Java types and so are required, while String fields stay nullable unless setRequired
            // marks them.
            schema.get("CloudItem")?.addField("itemTypeId", Int::class.java)

            schema.create("AudioBookFiles")?.also {
                it.addField("itemId", Long::class.java)
                it.addField("chapter", Int::class.java)
                // filePath is the primary key and must be non-null, so two file rows cannot share
                // a path.
                it.addField("filePath", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .setRequired("filePath", true)
                it.addField("index", Int::class.java)
            }

            schema.create("AudioBookItem")?.also {
                it.addField("uniqueId", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .setRequired("uniqueId", true)
                it.addField("itemId", Long::class.java)
                it.addField("chapter", Int::class.java)
                it.addField("fileSize", String::class.java)
                        .setRequired("fileSize", true)
                it.addField("fileDuration", String::class.java)
                        .setRequired("fileDuration", true)
                it.addField("subtitle", String::class.java)
                        .setRequired("subtitle", true)
                it.addField("title", String::class.java)
                        .setRequired("title", true)
                it.addField("filePath", String::class.java)
                        .setRequired("filePath", true)
                it.addField("downloadStatus", Int::class.java)
            }

            schema.create("AudioBookSavedPosition")?.also {
                // Keyed by itemId, so at most one saved position exists per item.
                it.addField("itemId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                it.addField("chapter", Int::class.java)
                it.addField("positionTrack", Int::class.java)
            }

            oldVersion++
        }

        // The version 25 step adds BookmarkTelnetro with required sourceUrl and selectors and
        // attaches a list of them to LibraryItem.
        if (oldVersion.toInt() == 25) {
            val bookmarkSchema = schema.create("BookmarkTelnetro")
                    .addField("date", Date::class.java)
                    .addField("sourceUrl", String::class.java)
                    .setRequired("sourceUrl", true)
                    .addField("selectors", String::class.java)
                    .setRequired("selectors", true)
                    .addField("page", Int::class.java)

            schema.get("LibraryItem")
                    ?.addRealmListField("bookmarksTelnetro", bookmarkSchema)
        }

    }
}
