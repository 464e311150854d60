/*
 * No-argument callback that passes one legal document URL to callback and returns Unit. caseIndex
 * 0 sends the data protection URL. Any other index sends the terms of service URL, so only 0
 * selects data protection.
 */
package app.screen;

import app.charging4.LegalDocuments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final Function1 callback;
    public final LegalDocuments documents;
    public final int caseIndex;

    public StringCallback(Function1 callback, LegalDocuments documents, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.documents = documents;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0: {
                String url = documents.getDataProtection();
                callback.invoke(url);
                return Unit.INSTANCE;
            }
            default: {
                String url = documents.getTermsOfService();
                callback.invoke(url);
                return Unit.INSTANCE;
            }
        }
    }
}
