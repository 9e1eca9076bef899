/*
 * Binds the AssemblyStep model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.AssemblyStep;

public class AssemblyStepTD extends TableDefinition<AssemblyStep> {

    public AssemblyStepTD() {
        super(AssemblyStep.class);
    }
}
