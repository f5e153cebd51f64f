// Stand-in of the outside framework's BaseModel: the common base of data models.
package org.aurora.derive.model;

public class BaseModel {
}
