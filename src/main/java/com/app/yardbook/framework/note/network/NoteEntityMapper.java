/*
 * Turns a Gson-read NoteEntity into a domain Note. Absent numbers become 0 and a missing is_public
 * becomes false, and the note's parent is then chosen from the ids.
 */
package com.app.yardbook.framework.note.network;

import com.app.yardbook.framework.note.NoteEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;

/**
 * Converts the server's note into the domain Note. The note belongs to its job when it has one,
 * else to its property, else to its customer.
 */
public class NoteEntityMapper extends BaseMapper<NoteEntity, Note> {

    @Override
    public Note map(NoteEntity entity) {
        Note note = new Note(entity.getId());
        note.setText(entity.getText());
        // A missing attachment_file_size becomes 0.
        note.setAttachmentFileSize(entity.getAttachmentFileSize() != null ? entity.getAttachmentFileSize() : 0);
        note.setAttachmentUpdatedAt(stringToDate(entity.getAttachmentUpdatedAt()));
        note.setAttachmentFileName(entity.getAttachmentFileName());
        note.setAttachmentContentType(entity.getAttachmentContentType());
        note.setAttachmentLink(entity.getAttachmentLink());
        note.setUserName(entity.getUserName());
        // A null is_public reads as false.
        note.setPublic(entity.isPublic() != null ? entity.isPublic() : false);
        note.setCustomerId(entity.getCustomerId() != null ? entity.getCustomerId() : 0);
        note.setPropertyId(entity.getPropertyId() != null ? entity.getPropertyId() : 0);
        // The job id arrives in the JSON as activity_id.
        note.setJobId(entity.getJobId() != null ? entity.getJobId() : 0);
        note.setCompanyId(entity.getCompanyId() != null ? entity.getCompanyId() : 0);
        // Runs after the ids are defaulted, so null and 0 both count as absent. For example, jobId
        // 12 with propertyId 5 gives JOB, jobId 0 with propertyId 5 gives PROPERTY, and both at 0
        // gives CUSTOMER even when customerId is 0 as well.
        if (note.getJobId() != 0) {
            note.setParent(NoteParent.JOB);
        } else if (note.getPropertyId() != 0) {
            note.setParent(NoteParent.PROPERTY);
        } else {
            note.setParent(NoteParent.CUSTOMER);
        }
        note.setCreatedAt(stringToDate(entity.getCreatedAt()));
        note.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return note;
    }
}
