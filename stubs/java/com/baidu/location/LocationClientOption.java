// Stand-in for the Baidu location SDK: location options (the defaults only).
package com.baidu.location;

public class LocationClientOption {
}
