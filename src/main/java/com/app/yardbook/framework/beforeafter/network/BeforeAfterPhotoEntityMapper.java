/*
 * Maps one network BeforeAfterPhotoEntity onto a domain BeforeAfterPhoto field by field. The id
 * goes to the constructor, the boxed numbers and the public flag are unboxed with a fallback,
 * strings and links pass through as they are, and the four timestamps are parsed by stringToDate.
 * The dirty state is not set here, so the photo keeps whatever the domain constructor gives it.
 */
package com.app.yardbook.framework.beforeafter.network;

import com.app.yardbook.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

/**
 * Converts the server's before/after photo into the domain type. Absent numbers and flags become 0
 * and false.
 */
public class BeforeAfterPhotoEntityMapper extends BaseMapper<BeforeAfterPhotoEntity, BeforeAfterPhoto> {

    @Override
    public BeforeAfterPhoto map(BeforeAfterPhotoEntity entity) {
        BeforeAfterPhoto beforeAfterPhoto = new BeforeAfterPhoto(entity.getId());
        // Example: a body without jobId gives getJobId() null, so jobId becomes 0, the same value
        // as an explicit 0.
        beforeAfterPhoto.setJobId(entity.getJobId() != null ? entity.getJobId() : 0);
        beforeAfterPhoto.setPropertyId(entity.getPropertyId() != null ? entity.getPropertyId() : 0);
        beforeAfterPhoto.setCustomerId(entity.getCustomerId() != null ? entity.getCustomerId() : 0);
        beforeAfterPhoto.setCompanyId(entity.getCompanyId() != null ? entity.getCompanyId() : 0);
        beforeAfterPhoto.setName(entity.getName());
        // Null and false both map to false, so the domain object cannot tell them apart.
        beforeAfterPhoto.setPublic(entity.isPublic() != null ? entity.isPublic() : false);
        beforeAfterPhoto.setAfterPhotoContentType(entity.getAfterPhotoContentType());
        beforeAfterPhoto.setAfterPhotoFileName(entity.getAfterPhotoFileName());
        beforeAfterPhoto.setAfterPhotoFileSize(entity.getAfterPhotoFileSize() != null ? entity.getAfterPhotoFileSize() : 0);
        beforeAfterPhoto.setAfterPhotoDescription(entity.getAfterPhotoDescription());
        // Passes the raw server string, which may be null, to stringToDate.
        beforeAfterPhoto.setAfterPhotoUpdatedAt(stringToDate(entity.getAfterPhotoUpdatedAt()));
        beforeAfterPhoto.setAfterPhotoLink(entity.getAfterPhotoLink());
        beforeAfterPhoto.setBeforePhotoContentType(entity.getBeforePhotoContentType());
        beforeAfterPhoto.setBeforePhotoFileName(entity.getBeforePhotoFileName());
        beforeAfterPhoto.setBeforePhotoFileSize(entity.getBeforePhotoFileSize() != null ? entity.getBeforePhotoFileSize() : 0);
        beforeAfterPhoto.setBeforePhotoDescription(entity.getBeforePhotoDescription());
        beforeAfterPhoto.setBeforePhotoUpdatedAt(stringToDate(entity.getBeforePhotoUpdatedAt()));
        beforeAfterPhoto.setBeforePhotoLink(entity.getBeforePhotoLink());
        // createdAt and updatedAt describe the record as a whole, separate from each photo's own
        // update time.
        beforeAfterPhoto.setCreatedAt(stringToDate(entity.getCreatedAt()));
        beforeAfterPhoto.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return beforeAfterPhoto;
    }
}
