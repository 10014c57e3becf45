// Stand-in for the Facebook Audience Network SDK's ad type.
package com.facebook.ads;

public interface Ad {
}
