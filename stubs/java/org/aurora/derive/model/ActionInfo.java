// Stand-in of the outside framework's ActionInfo: an action given by a URL.
package org.aurora.derive.model;

import org.aurora.library.json.JsonField;

public class ActionInfo extends BaseModel {
    @JsonField(name = "url")
    public String url;
}
