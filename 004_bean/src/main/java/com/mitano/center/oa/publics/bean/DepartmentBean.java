/*
 * Entity for table T_CENTER_OADEPARTMENT that declares no members of its own, so all its fields
 * and methods come from BaseBean.
 */
package com.mitano.center.oa.publics.bean;

import com.mitano.center.annotation.Entity;
import com.mitano.center.annotation.Table;

@Entity(inherit = true, cache = true)
@Table(name = "T_CENTER_OADEPARTMENT")
public class DepartmentBean extends BaseBean
{

}
