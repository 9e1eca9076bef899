/*
 * Ties the Size model class to TableDefinition, through which OpenHelper creates and upgrades its
 * table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Size;

public class SizeTD extends TableDefinition<Size> {
    public SizeTD() {
        super(Size.class);
    }
}
