/*
 * Checks that MyFile appends lines to a named file, reads them back in order, deletes it, and then
 * reads null for the deleted file.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyFileTest {

    @Test
    public void appendsReadsAndDeletes() throws Exception {
        MyFile.appendFile("记录.txt", "第一行 20160001");
        MyFile.appendFile("记录.txt", "第二行 20160002");
        assertEquals(Arrays.asList("第一行 20160001", "第二行 20160002"), MyFile.readFile("记录.txt"));
        assertTrue(MyFile.deleteFile("记录.txt"));
        assertNull(MyFile.readFile("记录.txt"));
    }
}
