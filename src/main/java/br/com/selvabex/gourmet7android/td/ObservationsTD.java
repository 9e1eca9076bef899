/*
 * Binds the Observations model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Observations;

public class ObservationsTD extends TableDefinition<Observations> {

    public ObservationsTD() {
        super(Observations.class);
    }
}
