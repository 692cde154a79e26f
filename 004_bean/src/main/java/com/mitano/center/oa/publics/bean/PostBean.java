/*
 * Entity for table T_CENTER_POST that declares nothing itself and inherits every field and method
 * from BaseBean.
 */
package com.mitano.center.oa.publics.bean;

import com.mitano.center.annotation.Entity;
import com.mitano.center.annotation.Table;

@Entity(inherit = true, cache = true)
@Table(name = "T_CENTER_POST")
public class PostBean extends BaseBean
{

}
