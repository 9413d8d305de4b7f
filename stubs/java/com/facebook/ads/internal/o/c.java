/* Stand-in: Facebook Audience Network's ad event, handed to its click actions; see com.facebook.ads.internal.a.b. */
package com.facebook.ads.internal.o;

public class c {
}
