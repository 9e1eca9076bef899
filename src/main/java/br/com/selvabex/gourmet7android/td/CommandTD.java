/*
 * Ties the Command model class to the generic TableDefinition by passing its class to the
 * superclass.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Command;

public class CommandTD extends TableDefinition<Command> {
    public CommandTD() {
        super(Command.class);
    }
}
