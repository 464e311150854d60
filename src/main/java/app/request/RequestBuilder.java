/*
 * Builds a paged transaction flow, applying default arguments chosen by mask bits.
 */
package app.request;

import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

import app.billing.BillingRepository;
import app.billing.TransactionPageFetcher;

import app.charging4.Transaction;
import app.paging.SuspendRunner;

import java.util.List;

import kotlin.collections.EmptyList;

public interface RequestBuilder {

    static Flow<PagingData<Transaction>> buildRequest(BillingRepository repository, String token, List pageSize, List fields, String cancelTag, int mask) {
        // Bit 1 blanks the token, bit 4 empties fields and bit 8 clears cancelTag. pageSize is
        // always used as given. Example: mask 5 gives token "" and an empty field list.
        if ((mask & 1) != 0) {
            token = "";
        }
        if ((mask & 4) != 0) {
            fields = EmptyList.INSTANCE;
        }
        if ((mask & 8) != 0) {
            cancelTag = null;
        }
        // Throws NullPointerException right away when repository is null.
        repository.getClass();
        return SuspendRunner.run(new TransactionPageFetcher(repository, fields, token, cancelTag, pageSize)).result;
    }
}
