/*
 * Ties the Product model class to TableDefinition, through which OpenHelper creates and upgrades
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Product;

public class ProductTD extends TableDefinition<Product> {
    public ProductTD() {
        super(Product.class);
    }
}
