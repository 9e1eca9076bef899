/*
 * Robolectric tests of the generic DAO layer, through ProductDao and OrderDao on the database
 * DataManager opens. The tests cover the tables it creates, saving, merging, updating and deleting
 * rows, numbering by code, queries by clause and raw SQL, and how booleans, money and dates are
 * read back. Each test gets a fresh ProductDao in setUp, and the first test relies on produto
 * starting empty.
 */
package br.com.selvabex.gourmet7android.droidpersistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.util.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DroidDaoTest {
    private SQLiteDatabase db;
    private ProductDao productDao;

    @Before
    public void setUp() {
        db = new DataManager(RuntimeEnvironment.getApplication()).getDatabase();
        productDao = new ProductDao(new ProductTD(), db);
    }

    /**
     * Sets only code, name and group; every other field stays null.
     */
    private static Product product(long code, String name, long group) {
        Product p = new Product();
        p.setCodpro(code);
        p.setNomepro(name);
        p.setCodgrupo(group);
        return p;
    }

    @Test
    public void dataManagerCreatesEveryTableOfOpenHelper() {
        Set<String> tables = new HashSet<>();
        // sqlite_master lists the tables; containsAll lets tables beyond these exist.
        try (Cursor c = db.rawQuery("select name from sqlite_master where type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.containsAll(Arrays.asList("configuracoes", "modificadores", "grupo_modificador",
                "modificadores_grupomod", "grupo_produtos", "produto", "observacoes", "obs_grupos", "tamanho",
                "usuario", "composicao", "comp_mod", "pedido_de_venda", "itpedvenda", "passomontagem", "combo",
                "pizza", "itens_pizza", "additped", "obsitped", "delitped", "itens_composicao", "materia_prima",
                "config_venda", "config_talher", "grupo_pizza")));
    }

    @Test
    public void savesGetsMergesDeletesAndNumbersByCode() {
        // next() follows the highest code rather than the row count: 1 on an empty table, 8 once
        // code 7 exists, where the count plus one would give 2.
        assertEquals(Long.valueOf(1), productDao.next());
        productDao.save(product(7, "Suco", 1));
        assertEquals("Suco", productDao.get(7L).getNomepro());
        assertEquals(Long.valueOf(8), productDao.next());

        // The first merge inserts code 9 and the second overwrites it, so only the two rows 7 and
        // 9 exist afterwards.
        productDao.merge(product(9, "Agua", 1), 9L);
        productDao.merge(product(9, "Agua com gas", 1), 9L);
        assertEquals(2, productDao.getAll().size());
        assertEquals("Agua com gas", productDao.get(9L).getNomepro());

        productDao.update(product(7, "Suco de uva", 1), 7L);
        assertEquals("Suco de uva", productDao.get(7L).getNomepro());

        productDao.delete(7L);
        assertNull(productDao.get(7L));
        assertEquals(1, productDao.getAll().size());
    }

    @Test
    public void queriesByClauseAndRawSql() {
        productDao.save(product(1, "Cafe", 2));
        productDao.save(product(2, "Bolo", 3));
        productDao.save(product(3, "Agua", 2));

        // The last argument orders the rows by name, which puts Agua before Cafe.
        List<Product> group2 = productDao.getAllbyClause("codgrupo = ?", new String[]{"2"}, null, null, "nomepro");
        assertEquals(2, group2.size());
        assertEquals("Agua", group2.get(0).getNomepro());
        assertEquals("Cafe", group2.get(1).getNomepro());
        assertNull(productDao.getByClause("nomepro = 'Pizza'", null));

        // executaQueryLong answers the first column as a Long, and 0 when the query finds no row.
        assertEquals(Long.valueOf(3), productDao.executaQueryLong("select max(codpro) from produto"));
        assertEquals(Long.valueOf(0), productDao.executaQueryLong("select codpro from produto where codpro = 99"));
        // The cursor from the raw query is closed by the caller, hence try-with-resources.
        try (Cursor c = productDao.getCursor("select nomepro from produto where codgrupo = 3")) {
            assertTrue(c.moveToFirst());
            assertEquals("Bolo", c.getString(0));
        }

        productDao.deletarTudo("produto");
        assertTrue(productDao.getAll().isEmpty());
    }

    @Test
    public void readsBackBooleansDatesAndMoneyAsTheGivenSqlWritesThem() {
        Product p = product(5, "Pizza", 1);
        // save stores true as the text 'true', which is what the clause below matches; the row
        // inserted by raw SQL with 'false' reads back as false too.
        p.setVendtabletpro(true);
        p.setPedeprecopro(false);
        p.setPreco1pro(new BigDecimal("12.35"));
        productDao.save(p);
        productDao.executaSql("INSERT INTO produto(codpro, nomepro, vendtabletpro, preco1pro) VALUES (6, 'Esfiha', 'false', 4.5)");

        List<Product> sold = productDao.getAllbyClause("vendtabletpro = 'true'", null, null, null, null);
        assertEquals(1, sold.size());
        Product back = sold.get(0);
        assertEquals(Boolean.TRUE, back.getVendtabletpro());
        assertEquals(Boolean.FALSE, back.getPedeprecopro());
        // compareTo ignores the scale that BigDecimal.equals would also compare.
        assertEquals(0, new BigDecimal("12.35").compareTo(back.getPreco1pro()));
        assertEquals(0, new BigDecimal("4.5").compareTo(productDao.get(6L).getPreco1pro()));
        assertEquals(Boolean.FALSE, productDao.get(6L).getVendtabletpro());

        OrderDao orderDao = new OrderDao(new OrderTD(), db);
        Order order = new Order();
        order.setCodped(1L);
        // assertEquals on Date compares the time values, so the date survives save and get to the
        // millisecond.
        Date date = new Date(1700000000000L);
        order.setDataped(date);
        orderDao.save(order);
        assertEquals(date, orderDao.get(1L).getDataped());
        // A date written as text in the form yyyy-MM-dd HH:mm:ss still matches the like pattern
        // and is parsed back by get.
        productDao.executaSql("UPDATE pedido_de_venda SET dataped = '2026-12-17 10:30:00' WHERE codped = 1");
        try (Cursor c = orderDao.getCursor("select count(*) from pedido_de_venda where dataped like '2026-12-17 %'")) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        // Date.getYear counts from 1900, hence the subtraction.
        assertEquals(2026 - 1900, orderDao.get(1L).getDataped().getYear());
    }
}
