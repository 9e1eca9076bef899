/*
 * Binds the ProductGroup model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ProductGroup;

public class ProductGroupTD extends TableDefinition<ProductGroup> {

    public ProductGroupTD() {
        super(ProductGroup.class);
    }
}
