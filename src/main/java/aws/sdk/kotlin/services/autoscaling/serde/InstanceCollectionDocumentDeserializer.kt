/*
 * Builds one InstanceCollection from the child elements of an XML reader. Five string tags map
 * straight onto builder properties, and InstanceIds is handed to deserializeInstanceIdsShape. Tags
 * that match nothing are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.serde

import aws.sdk.kotlin.services.autoscaling.model.InstanceCollection
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeInstanceCollectionDocument(reader: XmlTagReader): InstanceCollection {
    val builder = InstanceCollection.Builder()
    do {
        // The loop runs until nextTag returns null. A repeated tag overwrites the earlier value,
        // so the last occurrence wins.
        val tag = reader.nextTag() ?: break
        when (tag.tagName) {
            "SubnetId" -> builder.subnetId = tag.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            "AvailabilityZoneId" -> builder.availabilityZoneId = tag.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            "MarketType" -> builder.marketType = tag.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen64`)", it) }
            "InstanceType" -> builder.instanceType = tag.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
            "InstanceIds" -> builder.instanceIds = deserializeInstanceIdsShape(tag)
            "AvailabilityZone" -> builder.availabilityZone = tag.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.autoscaling#XmlStringMaxLen255`)", it) }
        }
        // Dropping handled tags too keeps the reader aligned on the next sibling after nested
        // content such as InstanceIds.
        tag.drop()
    } while (true)
    // correctErrors runs on the builder before build, whatever subset of tags was present.
    builder.correctErrors()
    return builder.build()
}
