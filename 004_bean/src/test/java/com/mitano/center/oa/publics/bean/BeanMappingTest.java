/*
 * Reads the runtime annotations on the department and post beans: each must name its table, and
 * the post bean must be an entity with both inherit and cache set.
 */
package com.mitano.center.oa.publics.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitano.center.annotation.Entity;
import com.mitano.center.annotation.Table;

import org.junit.Test;

public class BeanMappingTest
{

    @Test
    public void beansAreCachedEntitiesMappedToTheirTables()
    {
        assertEquals("T_CENTER_OADEPARTMENT", DepartmentBean.class.getAnnotation(Table.class).name());
        assertEquals("T_CENTER_POST", PostBean.class.getAnnotation(Table.class).name());
        Entity entity = PostBean.class.getAnnotation(Entity.class);
        assertTrue(entity.inherit() && entity.cache());
    }

}
