/*
 * Ties the app's own Locale model class, not java.util.Locale, to the generic TableDefinition.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Locale;

public class LocaleTD extends TableDefinition<Locale> {
    public LocaleTD() {
        super(Locale.class);
    }
}
