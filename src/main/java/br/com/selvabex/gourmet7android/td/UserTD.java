/*
 * Ties the User model class to TableDefinition, through which OpenHelper creates and upgrades its
 * table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.User;

public class UserTD extends TableDefinition<User> {
    public UserTD() {
        super(User.class);
    }
}
