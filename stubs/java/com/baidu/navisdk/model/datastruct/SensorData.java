// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.datastruct.SensorData): a compass reading.
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
