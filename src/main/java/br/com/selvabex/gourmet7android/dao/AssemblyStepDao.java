/*
 * Specializes DroidDao for AssemblyStep with both remaining type arguments as Long; the
 * constructor forwards the class, table definition and database unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.AssemblyStep;

public class AssemblyStepDao extends DroidDao<AssemblyStep, Long, Long> {

    public AssemblyStepDao(TableDefinition<AssemblyStep> tableDefinition, SQLiteDatabase db) {
        super(AssemblyStep.class, tableDefinition, db);
    }
}
