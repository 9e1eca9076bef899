/*
 * Binds the FeedStock model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.FeedStock;

public class FeedstockTD extends TableDefinition<FeedStock> {

    public FeedstockTD() {
        super(FeedStock.class);
    }
}
