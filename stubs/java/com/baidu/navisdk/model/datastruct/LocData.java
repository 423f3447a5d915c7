// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.datastruct.LocData): a located position.
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
