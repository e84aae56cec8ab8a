/*
 * Holds the transactions read from the pending_transactions JSON key together with the Metadata
 * object sent beside them.
 */
package com.torberio.scoop.data.remote.model.item;

import com.torberio.scoop.data.remote.model.content.Transaction;
import com.torberio.scoop.model.util.list.Metadata;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingTransactionItem {
    @SerializedName("pending_transactions")
    public List<Transaction> transactions;
    public Metadata metadata;
}
